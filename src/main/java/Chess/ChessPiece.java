/*
 * Displays one chess piece as a Swing label and lets the player drag it, with the piece id as the
 * drag payload. A drag starts only while the game is running, the piece is alive and its color
 * matches the side to move. Legal destinations come from a generator picked by the integer type
 * code: 0 pawn, 1 rook, 2 knight, 3 bishop, 4 queen, and any other value king. The generators read
 * the board's squares, its size and its en passant target. checkMove compares a released square
 * with that list; for a king it first tries castling, which moves the rook itself.
 */
package Chess;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class ChessPiece extends JLabel implements DragGestureListener, DragSourceListener {
	private static final long serialVersionUID = 1L;
	/**
	 * True means white. Every move generator treats true and false as the two opposing sides, so a
	 * square holding a piece of equal color is blocked.
	 */
	public boolean color;
	/**
	 * The type code decides which generator checkMove and getMoves call. 0 to 4 map to pawn
	 * through queen; 5 or any other value falls to the king branch.
	 */
	private int pieceType;
	public boolean enpassantMove;
	
	private ImageIcon myIcon;
	/**
	 * Index of this piece in myBoard.pieces. kill uses it to update that entry, and
	 * dragGestureRecognized sends it as the drag payload.
	 */
	private int id;
	
	public DragSource dragSource;
	
	public ChessBoard myBoard;
	
	/**
	 * Set only in the constructor. Every move method takes its coordinates as arguments instead of
	 * reading these fields. x is the first board index, the axis pawns advance along; y is the
	 * second, the axis castling moves along.
	 */
	public int x;
	public int y;
	
	public boolean alive;
	/**
	 * Starts true. Pawns need it for the two-square advance, and castling needs it on both king
	 * and rook. checkCastling clears the rook's flag but not the king's.
	 */
	public boolean firstMove;
	
	public ChessPiece(boolean side, int type, String iconName, ChessBoard board, int myX, int myY, int myID) {
		super(new ImageIcon(iconName));
		myIcon = new ImageIcon(iconName);
		enpassantMove = false;
		x = myX;
		y = myY;
		
		id = myID;
		alive = true;
		
		
		
		// Replaces the icon given to super with myIcon, so the label and the overriding getIcon
		// refer to the same object.
		setIcon(myIcon);
		
		color = side;
		
		pieceType = type;
		myBoard = board;
		
		firstMove = true;
		
		// Creates the dragSource, and attaches it to the piece
		dragSource = new DragSource();
		// Registers this label as both the dragged component and the gesture listener. A mouse
		// drag on the piece then reaches dragGestureRecognized, allowing copy or move actions.
		dragSource.createDefaultDragGestureRecognizer(this, DnDConstants.ACTION_COPY_OR_MOVE, this);
	}
	
	
	// Returns color
	public boolean isWhite() { return color; }
	
	
	// Returns the icon
	public ImageIcon getIcon() { return myIcon; }
	
	// Returns the pieces type (pawn, king, etc...)
	public int getType() { return pieceType; }
	
	// Changes the type of a piece, and changes its icon to match queen
	public void changeType(int newType) {
		pieceType = newType;
		
		// Uses the board's shared queen icons, chosen by this piece's color, whatever newType is.
		// Only the field is reassigned here.
		if (color) myIcon = myBoard.WhiteQueenIcon;
		else myIcon = myBoard.BlackQueenIcon;
	}
	
	// Returns the piece's id in the pieces array.
	public int getId() { return id; }

	/**
	 * Ignores the gesture when the game is over, the piece is dead, or the other side is to move;
	 * no drag begins and nothing is sent.
	 */
	public void dragGestureRecognized(DragGestureEvent event) {
		if (!myBoard.gameOver && alive) {
			// Equivalent to color == myBoard.isWhiteTurn(). A white piece (true) drags only on
			// white's turn.
			if (color && myBoard.isWhiteTurn() || color == false && myBoard.isWhiteTurn() == false) {
				// The payload is the id written in decimal text. For example, id 12 is sent as
				// "12".
				String temp = "" + id;
				Transferable t = new StringSelection(temp);
				
				// Drag cursor in the shape of the piece's icon
				Cursor curse = Toolkit.getDefaultToolkit().createCustomCursor(myIcon.getImage(), new Point(0,0), "cursor");
				
				// Passes this as the DragSourceListener, so the empty callbacks below are the ones
				// notified during the drag.
				dragSource.startDrag(event, curse, t, this);
			}
		}
	}

	/**
	 * This piece does no work as the drag moves or ends; it acts only when the gesture starts.
	 */
	public void dragDropEnd(DragSourceDropEvent event) {}
	public void dragEnter(DragSourceDragEvent event) {}
	public void dragExit(DragSourceEvent event) {}
	public void dragOver(DragSourceDragEvent event) {}
	public void dropActionChanged(DragSourceDragEvent event) {}

	// Decides which of the below method to call, to check if the released position is 
	// a valid move for the selected piece, and returns the result.
	public boolean checkMove(int oldx, int oldy, int x2, int y2) {
		ArrayList moves;
		switch(pieceType) {
			case 0: moves = getPawnMoves(oldx, oldy);
					break;
			case 1: moves = getRookMoves(oldx, oldy);
					break;
			case 2: moves = getKnightMoves(oldx, oldy);
					break;
			case 3: moves = getBishopMoves(oldx, oldy);
					break;
			case 4: moves = getQueenMoves(oldx, oldy);
					break;
			// Castling is tried before the normal king moves and returns at once on success.
			// Because checkCastling has already moved the rook by then, calling checkMove for a
			// king move of two columns can change the board.
			default: if (checkCastling(oldx, oldy, x2, y2)) return true;
					moves = getKingMoves(oldx, oldy);
					break;
		}
		
		// Point.equals compares x and y, so this matches any generated Point with the same
		// coordinates. An empty list yields false.
		Point newLoc = new Point(x2, y2);
		for (int i=0; i<moves.size(); i++) {
			if (newLoc.equals(moves.get(i))) return true;
		}
		return false;
	}
	/**
	 * Handles a king that has not moved and stays on its row (oldx == x2), shifting y by exactly
	 * 2. If the rook on that side is present, is type 1, has not moved, and the squares in between
	 * are empty, the rook is moved next to the king's target. The method returns true only in that
	 * case.
	 */
	private boolean checkCastling(int oldx, int oldy, int x2, int y2){
		if (this.firstMove && oldx == x2){
			if (oldy - y2 == 2) {
				// Queen side: oldy minus y2 is 2, so the rook sits at column 0. With the king at
				// y=4 going to 2, squares 3, 2 and 1 must be empty, and the rook is then placed at
				// 3.
				if ( (myBoard.board[oldx][0].piece != null) && (myBoard.board[oldx][0].piece.pieceType== 1) && (myBoard.board[oldx][0].piece.firstMove == true) && (myBoard.board[oldx][oldy-1].piece == null) && (myBoard.board[oldx][oldy-2].piece == null) && (myBoard.board[oldx][oldy-3].piece == null)){
					//Do Castling
					ChessPiece temp = myBoard.board[oldx][0].piece;
					temp.firstMove=false;
					myBoard.board[oldx][oldy-1].placePiece(temp);
					// Clears the rook's old square: the piece reference, the label inside it, and
					// a repaint so the corner no longer shows the rook.
					myBoard.board[oldx][0].piece = null;
					myBoard.board[oldx][0].removeAll();
					myBoard.board[oldx][0].repaint();
					myBoard.display.append("Castling Performed\n");
					
					return true;
				}
			}
			else if (oldy - y2 == -2){
				// King side: the rook sits in the last column, getBoardSize()-1. On an 8-wide
				// board with the king at y=4 going to 6, squares 5 and 6 must be empty, and the
				// rook is then placed at 5.
				int side = myBoard.getBoardSize();
				if ( myBoard.board[oldx][side-1].piece != null && myBoard.board[oldx][side-1].piece.pieceType == 1 && myBoard.board[oldx][side-1].piece.firstMove == true && myBoard.board[oldx][oldy+1].piece == null && myBoard.board[oldx][oldy+2].piece == null){
					//Do castling
					ChessPiece temp = myBoard.board[oldx][side-1].piece;
					temp.firstMove=false;
					myBoard.board[oldx][oldy+1].placePiece(temp);
					myBoard.board[oldx][side-1].piece = null;
					myBoard.board[oldx][side-1].removeAll();
					myBoard.board[oldx][side-1].repaint();
					myBoard.display.append("Castling Performed\n");
					
					return true;
					
				}
			}
		}
		return false;
	}
	
	/**
	 * Marks the board's entry for this id as dead, adds it to the captured list, and clears this
	 * piece's own flag. A dead piece can no longer start a drag.
	 */
	public void kill(){	
		myBoard.pieces[id].alive=false;
		myBoard.capPieces.addPiece(myBoard.pieces[id]);
		this.alive = false;
	}
	
	// What the king piece looks for
	private ArrayList getKingMoves(int oldx, int oldy) {
		ArrayList moves = new ArrayList();
		for (int i=-1; i<=1; i++) {
			for (int j=-1; j<=1; j++) {
				if ( (i+oldx >= 0 && j+oldy >= 0) && (i+oldx < myBoard.getBoardSize() && j+oldy < myBoard.getBoardSize())) {
					if (myBoard.board[i+oldx][j+oldy].piece != null) {
						if (color && myBoard.board[i+oldx][j+oldy].piece.color == false || color == false && myBoard.board[i+oldx][j+oldy].piece.color == true) {
							moves.add(new Point(i+oldx, j+oldy));
						}
					}
					else {
						moves.add(new Point(i+oldx, j+oldy));
					}
				}
			}	
		}
		return moves;
	}
	
	// What the queen piece looks for
	private ArrayList getQueenMoves(int oldx, int oldy) {
		// Joins the four diagonal rays and the four straight rays. Their directions do not
		// overlap, so no square is added twice.
		ArrayList<Point> moves = getBishopMoves(oldx, oldy);
		ArrayList rookMoves = getRookMoves(oldx, oldy);
		for (int i=0; i<rookMoves.size(); i++) {
			moves.add((Point) (rookMoves.get(i)));
		}
		return moves;
	}
	
	// What the bishop piece looks for
	private ArrayList<Point> getBishopMoves(int oldx, int oldy) {
		ArrayList<Point> moves = new ArrayList();
		
		// Loops through right/down locations
		for (int i=1, j=1; (oldx+i < myBoard.getBoardSize() && oldy+j < myBoard.getBoardSize());  i++, j++) {
			if (myBoard.board[oldx+i][oldy+j].piece == null) {
				moves.add(new Point(oldx+i, oldy+j));
			}
			else {
				// The empty branch means a same-colored blocker is not added. The break below runs
				// in both cases, so nothing past a blocker is reached.
				if (color && myBoard.board[oldx+i][oldy+j].piece.color || color == false && myBoard.board[oldx+i][oldy+j].piece.color == false) {}
				else moves.add(new Point(oldx+i, oldy+j));
				break;
			}
		}
		
		// Loops through left/down locations
		for (int i=-1, j=1; (oldx+i >= 0  && oldy+j < myBoard.getBoardSize());  i--, j++) {
			if (myBoard.board[oldx+i][oldy+j].piece == null) {
				moves.add(new Point(oldx+i, oldy+j));
			}
			else {
				if (color && myBoard.board[oldx+i][oldy+j].piece.color || color == false && myBoard.board[oldx+i][oldy+j].piece.color == false) {}
				else moves.add(new Point(oldx+i, oldy+j));
				break;
			}
		}
		// Loops through right/up locations
		for (int i=1, j=-1; (oldx+i < myBoard.getBoardSize() && oldy+j >= 0);  i++, j--) {
			if (myBoard.board[oldx+i][oldy+j].piece == null) {
				moves.add(new Point(oldx+i, oldy+j));
			}
			else {
				if (color && myBoard.board[oldx+i][oldy+j].piece.color || color == false && myBoard.board[oldx+i][oldy+j].piece.color == false) {}
				else moves.add(new Point(oldx+i, oldy+j));
				break;
			}
		}
		
		// Loops through left/up locations
		for (int i=-1, j=-1; (oldx+i >=0 && oldy+j >= 0);  i--, j--) {
			if (myBoard.board[oldx+i][oldy+j].piece == null) {
				moves.add(new Point(oldx+i, oldy+j));
			}
			else {
				if (color && myBoard.board[oldx+i][oldy+j].piece.color || color == false && myBoard.board[oldx+i][oldy+j].piece.color == false) {}
				else moves.add(new Point(oldx+i, oldy+j));
				break;
			}
		}
		
		return moves;
	}
	
	// What the knight piece looks for
	private ArrayList getKnightMoves(int oldx, int oldy) {
		// Tests the eight knight offsets, (±2,±1) and (±1,±2), one after another. Each target must
		// lie inside the board and must be empty or hold an opposing piece.
		ArrayList<Point> moves = new ArrayList();
		int xmodifier = 2;
		int ymodifier = 1;
		if ( (oldx+xmodifier < myBoard.getBoardSize() && oldx+xmodifier >= 0) && (oldy+ymodifier < myBoard.getBoardSize() && oldy+ymodifier >= 0) ) {
			if (myBoard.board[oldx+xmodifier][oldy+ymodifier].piece != null) {
				if (color && myBoard.board[oldx+xmodifier][oldy+ymodifier].piece.color || color == false && myBoard.board[oldx+xmodifier][oldy+ymodifier].piece.color == false) {}
				else {
					moves.add(new Point(oldx+xmodifier, oldy+ymodifier));
				}
			}
			else moves.add(new Point(oldx+xmodifier, oldy+ymodifier));
		}
		xmodifier = 2;
		ymodifier = -1;
		if ( (oldx+xmodifier < myBoard.getBoardSize() && oldx+xmodifier >= 0) && (oldy+ymodifier < myBoard.getBoardSize() && oldy+ymodifier >= 0) ) {
			if (myBoard.board[oldx+xmodifier][oldy+ymodifier].piece != null) {
				if (color && myBoard.board[oldx+xmodifier][oldy+ymodifier].piece.color || color == false && myBoard.board[oldx+xmodifier][oldy+ymodifier].piece.color == false) {}
				else {
					moves.add(new Point(oldx+xmodifier, oldy+ymodifier));
				}
			}
			else moves.add(new Point(oldx+xmodifier, oldy+ymodifier));
		}
		xmodifier = -2;
		ymodifier = 1;
		if ( (oldx+xmodifier < myBoard.getBoardSize() && oldx+xmodifier >= 0) && (oldy+ymodifier < myBoard.getBoardSize() && oldy+ymodifier >= 0) ) {
			if (myBoard.board[oldx+xmodifier][oldy+ymodifier].piece != null) {
				if (color && myBoard.board[oldx+xmodifier][oldy+ymodifier].piece.color || color == false && myBoard.board[oldx+xmodifier][oldy+ymodifier].piece.color == false) {}
				else {
					moves.add(new Point(oldx+xmodifier, oldy+ymodifier));
				}
			}
			else moves.add(new Point(oldx+xmodifier, oldy+ymodifier));
		}
		xmodifier = -2;
		ymodifier = -1;
		if ( (oldx+xmodifier < myBoard.getBoardSize() && oldx+xmodifier >= 0) && (oldy+ymodifier < myBoard.getBoardSize() && oldy+ymodifier >= 0) ) {
			if (myBoard.board[oldx+xmodifier][oldy+ymodifier].piece != null) {
				if (color && myBoard.board[oldx+xmodifier][oldy+ymodifier].piece.color || color == false && myBoard.board[oldx+xmodifier][oldy+ymodifier].piece.color == false) {}
				else {
					moves.add(new Point(oldx+xmodifier, oldy+ymodifier));
				}
			}
			else moves.add(new Point(oldx+xmodifier, oldy+ymodifier));
		}
		xmodifier = 1;
		ymodifier = 2;	
		if ( (oldx+xmodifier < myBoard.getBoardSize() && oldx+xmodifier >= 0) && (oldy+ymodifier < myBoard.getBoardSize() && oldy+ymodifier >= 0) ) {
			if (myBoard.board[oldx+xmodifier][oldy+ymodifier].piece != null) {
				if (color && myBoard.board[oldx+xmodifier][oldy+ymodifier].piece.color || color == false && myBoard.board[oldx+xmodifier][oldy+ymodifier].piece.color == false) {}
				else {
					moves.add(new Point(oldx+xmodifier, oldy+ymodifier));
				}
			}
			else moves.add(new Point(oldx+xmodifier, oldy+ymodifier));
		}
		xmodifier = 1;
		ymodifier = -2;
		if ( (oldx+xmodifier < myBoard.getBoardSize() && oldx+xmodifier >= 0) && (oldy+ymodifier < myBoard.getBoardSize() && oldy+ymodifier >= 0) ) {
			if (myBoard.board[oldx+xmodifier][oldy+ymodifier].piece != null) {
				if (color && myBoard.board[oldx+xmodifier][oldy+ymodifier].piece.color || color == false && myBoard.board[oldx+xmodifier][oldy+ymodifier].piece.color == false) {}
				else {
					moves.add(new Point(oldx+xmodifier, oldy+ymodifier));
				}
			}
			else moves.add(new Point(oldx+xmodifier, oldy+ymodifier));
		}
		xmodifier = -1;
		ymodifier = 2;
		if ( (oldx+xmodifier < myBoard.getBoardSize() && oldx+xmodifier >= 0) && (oldy+ymodifier < myBoard.getBoardSize() && oldy+ymodifier >= 0) ) {
			if (myBoard.board[oldx+xmodifier][oldy+ymodifier].piece != null) {
				if (color && myBoard.board[oldx+xmodifier][oldy+ymodifier].piece.color || color == false && myBoard.board[oldx+xmodifier][oldy+ymodifier].piece.color == false) {}
				else {
					moves.add(new Point(oldx+xmodifier, oldy+ymodifier));
				}
			}
			else moves.add(new Point(oldx+xmodifier, oldy+ymodifier));
		}
		xmodifier = -1;
		ymodifier = -2;
		if ( (oldx+xmodifier < myBoard.getBoardSize() && oldx+xmodifier >= 0) && (oldy+ymodifier < myBoard.getBoardSize() && oldy+ymodifier >= 0) ) {
			if (myBoard.board[oldx+xmodifier][oldy+ymodifier].piece != null) {
				if (color && myBoard.board[oldx+xmodifier][oldy+ymodifier].piece.color || color == false && myBoard.board[oldx+xmodifier][oldy+ymodifier].piece.color == false) {}
				else {
					moves.add(new Point(oldx+xmodifier, oldy+ymodifier));
				}
			}
			else moves.add(new Point(oldx+xmodifier, oldy+ymodifier));
		}
		return moves;
	}
	
	// What the Rook piece looks for
	private ArrayList getRookMoves(int oldx, int oldy) {
		// Same ray rule as the bishop, along the four straight directions. Down means increasing
		// x, and right means increasing y.
		ArrayList<Point> moves = new ArrayList();
		// Loops down from piece to add good locations
		for (int i=1; (oldx+i < myBoard.getBoardSize());  i++) {
			if (myBoard.board[oldx+i][oldy].piece == null) {
				moves.add(new Point(oldx+i, oldy));
			}
			else {
				if (color && myBoard.board[oldx+i][oldy].piece.color || color == false && myBoard.board[oldx+i][oldy].piece.color == false) {}
				else moves.add(new Point(oldx+i, oldy));
				break;
			}
		}
		// Loops up from piece to add good locations
		for (int i=-1; (oldx+i >= 0);  i--) {
			if (myBoard.board[oldx+i][oldy].piece == null) {
				moves.add(new Point(oldx+i, oldy));
			}
			else {
				if (color && myBoard.board[oldx+i][oldy].piece.color || color == false && myBoard.board[oldx+i][oldy].piece.color == false) {}
				else moves.add(new Point(oldx+i, oldy));
				break;
			}
		}
		// Loops right from piece to add good locations
		for (int j=1; (oldy+j < myBoard.getBoardSize());  j++) {
			if (myBoard.board[oldx][oldy + j].piece == null) {
				moves.add(new Point(oldx, oldy+j));
			}
			else {
				if (color && myBoard.board[oldx][oldy + j].piece.color || color == false && myBoard.board[oldx][oldy + j].piece.color == false) {}
				else moves.add(new Point(oldx, oldy+j));
				break;
			}
		}

		// Loops left from piece to add good locations
		for (int j=-1; (oldy+j >= 0);  j--) {
			if (myBoard.board[oldx][oldy+j].piece == null) {
				moves.add(new Point(oldx, oldy+j));
			}
			else {
				if (color && myBoard.board[oldx][oldy+j].piece.color || color == false && myBoard.board[oldx][oldy+j].piece.color == false) {}
				else moves.add(new Point(oldx, oldy+j));
				break;
			}
		}
		return moves;
	}
	
	// What the Pawn piece looks for
	private ArrayList getPawnMoves(int oldx, int oldy) {
		// White pawns advance toward smaller x and black pawns toward larger x. A pawn steps one
		// square forward into an empty square, and two when firstMove is set and both squares are
		// empty. It moves diagonally forward onto an opposing piece, or onto the board's en
		// passant target.
		ArrayList<Point> moves = new ArrayList();
		if (color) {
			if (oldx > 0) {
				if (myBoard.board[oldx-1][oldy].piece == null) {
					moves.add(new Point(oldx-1, oldy));
					if (firstMove && myBoard.board[oldx-2][oldy].piece == null) moves.add(new Point(oldx-2, oldy));
				}
				if (oldy > 0) {
					if (myBoard.board[oldx-1][oldy-1].piece != null && myBoard.board[oldx-1][oldy-1].piece.color == false) {
						moves.add(new Point(oldx-1,oldy-1));
					}
					
					else if (myBoard.enpassant != null){
						// The en passant target is checked only when the diagonal square holds no
						// capturable opposing piece. The move is added when the target's location
						// equals that diagonal Point.
						if(myBoard.enpassant.location.equals(new Point(oldx-1,oldy-1)))
							moves.add(new Point(oldx-1,oldy-1));
					}
				}
				if (oldy < myBoard.getBoardSize()-1) {
					if (myBoard.board[oldx-1][oldy+1].piece != null && myBoard.board[oldx-1][oldy+1].piece.color == false) {
						moves.add(new Point(oldx-1,oldy+1));
					}
					
					else if (myBoard.enpassant != null){
						if(myBoard.enpassant.location.equals(new Point(oldx-1,oldy+1)))
							moves.add(new Point(oldx-1,oldy+1));
					}
				}
			}
		}
		else {
			// Black mirror of the white branch: forward is x+1, and captures take white pieces.
			if (oldx < myBoard.getBoardSize()-1) {
				if (myBoard.board[oldx+1][oldy].piece == null) {
					moves.add(new Point(oldx+1, oldy));
					if (firstMove && myBoard.board[oldx+2][oldy].piece == null) moves.add(new Point(oldx+2, oldy));
				}
				if (oldy > 0) {
					if (myBoard.board[oldx+1][oldy-1].piece != null && myBoard.board[oldx+1][oldy-1].piece.color) {
						moves.add(new Point(oldx+1,oldy-1));
					}
					
					else if (myBoard.enpassant != null){
						if(myBoard.enpassant.location.equals(new Point(oldx+1, oldy-1)))
							moves.add(new Point(oldx+1, oldy-1));
					}
				}
				if (oldy < myBoard.getBoardSize()-1) {
					if (myBoard.board[oldx+1][oldy+1].piece != null && myBoard.board[oldx+1][oldy+1].piece.color) {
						moves.add(new Point(oldx+1,oldy+1));
					}
					
					else if (myBoard.enpassant != null){
						if(myBoard.enpassant.location.equals(new Point(oldx+1,oldy+1)))
							moves.add(new Point(oldx+1,oldy+1));
					}
				}
			}
		} 
		return moves;
	}
	
	// Gets the appropriate moves for the selected piece.
	// Calls a method that looks for moves for the specified piece, 
	// and returns the array
	public ArrayList getMoves(int oldx, int oldy) {
		ArrayList moves;
		switch(pieceType) {
			case 0: moves = getPawnMoves(oldx, oldy);
					break;
			case 1: moves = getRookMoves(oldx, oldy);
					break;
			case 2: moves = getKnightMoves(oldx, oldy);
					break;
			case 3: moves = getBishopMoves(oldx, oldy);
					break;
			case 4: moves = getQueenMoves(oldx, oldy);
					break;
			default: moves = getKingMoves(oldx, oldy);
					break;
		}
		return moves;
	}
	
	// Takes the color and type, and returns a string labeling that piece
	public String getNameString() {
		// The color word comes first, then the type name. For example, color false with type 2
		// gives "Black Knight". A type code outside 0 to 5 leaves just "White " or "Black ",
		// including the trailing space.
		String ret = "";
		if (color) {
			ret = "White ";
		}
		else ret = "Black ";
		
		switch(pieceType) {
			case 0: ret += "Pawn";
					break;
			case 1: ret += "Rook";
					break;
			case 2: ret += "Knight";
					break;
			case 3: ret += "Bishop";
					break;
			case 4: ret += "Queen";
					break;
			case 5: ret += "King";
					break;
			
		}
		return ret;
	}
}
