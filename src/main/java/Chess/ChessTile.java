/*
 * Acts as one square of the board that takes a dropped string holding a piece id, checks the move,
 * and applies it. drop reads the string and passes it to movePiece, which finds the piece in
 * ChessBoard.pieces. It refuses a move to the same tile or onto a same-colour piece, then asks the
 * piece's checkMove. A legal move handles capture and en passant, moves the piece component
 * between tiles, advances the turn, records a new en passant target and may promote. Tiles share
 * their state through ChessBoard's static fields board, pieces, display and enpassant; the
 * drag-source callbacks do nothing.
 */
package Chess;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.IOException;

import javax.swing.JPanel;

public class ChessTile extends JPanel implements DropTargetListener, DragGestureListener, DragSourceListener
{
	private static final long serialVersionUID = 1L;
	/**
	 * x is the axis pawns advance along: the two-step and promotion checks in movePiece compare
	 * only x, while y stays fixed for a straight pawn move.
	 */
	int x, y;
	ChessPiece piece = null;
	boolean isWhite;
	ChessBoard myBoard;
	
	public ChessTile(int newX, int newY, ChessBoard board)
	{		
		// The DropTarget is built with this panel as both component and listener, so drop() runs
		// when something is released over the tile.
		new DropTarget(this, this);
		x = newX;
		y = newY;
		isWhite = true;
		myBoard = board;
	}
	
	public ChessPiece getPiece()
	{
		return piece;
	}
	
	/**
	 * The piece's coordinates are set to this tile's, because movePiece later reads a move's
	 * origin from the piece rather than from the tile; newPiece must not be null.
	 */
	public void placePiece(ChessPiece newPiece)
	{
		piece = newPiece;
		piece.x = x;
		piece.y = y;
		this.add(newPiece);
		this.repaint();
		
	}
	
	public void setIsWhite(boolean white)
	{
		isWhite = white;
	}
	

	//Drag and drop methods

	public void dragEnter(DropTargetDragEvent dtde) 
	{
	}

	public void dragExit(DropTargetEvent dte)
	{
	}

	public void dragOver(DropTargetDragEvent dtde) 
	{
	
	}

	public void drop(DropTargetDropEvent dropEvent) 
	{
		String data = "blah";

		try {
			// Get the dropped object and check that it carries a piece id
			Transferable transferable = dropEvent.getTransferable();
			// Only string-flavoured drops are accepted; the string must be a decimal index into
			// ChessBoard.pieces.
			if(transferable.isDataFlavorSupported(DataFlavor.stringFlavor)) 
			{
				// The drop is accepted before getTransferData is called, as the AWT drag-and-drop
				// protocol requires.
				dropEvent.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
				data = (String) transferable.getTransferData(DataFlavor.stringFlavor);
				movePiece(data);
				// Completion is reported as successful even when movePiece refused the move and
				// only printed a message.
				dropEvent.getDropTargetContext().dropComplete(true);
			} 
			else 
			{
				dropEvent.rejectDrop();
			}
		} 
		catch (IOException ioException) 
		{
			// A failed transfer or an unsupported flavour leaves the board unchanged.
			dropEvent.rejectDrop();
		} 
		catch (UnsupportedFlavorException ufException)
		{
			dropEvent.rejectDrop();
		}
	}

	private void movePiece(String pieceId)
	{
		// A non-numeric id throws NumberFormatException, which the catches in drop do not cover.
		int id = new Integer(pieceId).intValue();
		ChessPiece movePiece = ChessBoard.pieces[id];
		int oldx = movePiece.x;
		int oldy = movePiece.y;
		//Check to see if the piece is already there, or if a piece of the same color is there
		if(oldx == x && oldy == y)
			ChessBoard.display.append("Move to same tile, pick another move\n");
		else if(piece != null && (movePiece.isWhite() && piece.isWhite() || !movePiece.isWhite() && !piece.isWhite()))
			ChessBoard.display.append("You already have a piece on this tile, pick another move\n");
		else if(movePiece.checkMove(oldx, oldy, x, y))
		{
			//kill the enemy piece
			if(piece != null)
				ChessBoard.pieces[piece.getId()].kill();
			//or deal with enpassant (type 0 is a pawn)
			else if(movePiece.getType() == 0 && ChessBoard.enpassant != null && ChessBoard.enpassant.location.equals(new Point(x, y)))
			{
				// The pawn taken en passant is not on the destination tile but on the tile it
				// stopped on. For example, a pawn moving from (6,3) to (4,3) sets the target
				// (5,3), and an enemy pawn landing on (5,3) clears tile (4,3). This branch runs
				// only when the destination is empty.
				ChessPiece dead = ChessBoard.enpassant.piece;
				ChessBoard.board[dead.x][dead.y].piece = null;
				ChessBoard.board[dead.x][dead.y].removeAll();
				ChessBoard.board[dead.x][dead.y].repaint();
				ChessBoard.pieces[dead.getId()].kill();
			}
			//move the piece to the new position
			movePiece.x = x;
			// The piece's coordinates are updated before its component moves, so the next drag of
			// it reads this tile as its origin.
			movePiece.y = y;
			piece = movePiece;
			printMove(oldx, oldy, x, y, movePiece);
			// removeAll takes a captured piece's component off this tile before the mover is
			// added.
			removeAll();
			add(movePiece);
			
			// Adding movePiece here already moves it out of its old Swing parent; this step also
			// clears the old tile's piece reference so later checks see it as empty.
			ChessBoard.board[oldx][oldy].piece = null;
			ChessBoard.board[oldx][oldy].removeAll();
			ChessBoard.board[oldx][oldy].repaint();
			//Repaint the tile
			this.paintAll(this.getGraphics());
			
			// The en passant target is cleared after every legal move, so it lasts one turn; it is
			// set again below only after a two-row pawn step.
			myBoard.advanceTurn();
			ChessBoard.enpassant = null;
			//If the move was a pawn move 2 spaces forward, set the enpassant
			if(movePiece.getType() == 0)
			{
				// oldx - x == 2 means the pawn moved toward lower x, so the skipped square is
				// oldx-1. Example: from 6 to 4 gives (5, oldy).
				if(oldx - x == 2)
				{
					ChessBoard.enpassant = new Enpessant(movePiece, new Point(oldx-1, oldy));
				}
				else if(oldx - x == -2)
				{
					ChessBoard.enpassant = new Enpessant(movePiece, new Point(oldx+1, oldy));
				}
			}
			//Promote a pawn that reached the last row
			if(piece.getType() == 0)
			{
				// Here piece is the mover. A pawn whose colour is true promotes on reaching x ==
				// 0, and the other colour on reaching the last row.
				if(piece.color)
				{
					if(x == 0)
						this.promotePiece();
				}
				else
				{
					if(x == myBoard.getBoardSize()-1)
						this.promotePiece();
				}
			}
			// firstMove is cleared only after a move that passed checkMove.
			movePiece.firstMove = false;
		}
		else
			ChessBoard.display.append("You cannot move this piece here, pick another move\n");
		
		
	}

	private void printMove(int oldx, int oldy, int newX, int newY, ChessPiece movedPiece)
	{
		// Rows and columns are printed 1-based, using this tile's x and y, which equal newX and
		// newY from the only caller. Example: (6,3) to (4,3) prints "7, 4 to: 5, 4".
		ChessBoard.display.append(movedPiece.getNameString() + " moved from: " + (oldx+1) + ", " + (oldy+1) + " to: " + (x+1) + ", " + (y+1) + "\n");
	}
	
	private void promotePiece()
	{
		// Promotion always changes the type to 4, with no choice offered, then repaints so the new
		// look shows at once.
		piece.changeType(4);
		piece.paintAll(this.getGraphics());
		this.paintAll(this.getGraphics());
	}
	
	public void dropActionChanged(DropTargetDragEvent dtde) 
	{
		
	}

	//From drag source listener
	public void dragGestureRecognized(DragGestureEvent dge) {
		
	}

	public void dragDropEnd(DragSourceDropEvent dsde) {
		
	}

	public void dragEnter(DragSourceDragEvent dsde) {
		
	}

	public void dragExit(DragSourceEvent dse) {
		
	}

	public void dragOver(DragSourceDragEvent dsde) {
		
	}

	public void dropActionChanged(DragSourceDragEvent dsde) {
		
	}
}
