package Chess;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Point;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class ChessBoard extends JPanel{

	private static final long serialVersionUID = 8563703064596546605L;
	/**
	 * The size of the board
	 */
	static final int BOARDSIZE = 8;
	/**
	 * The tiles of the board
	 */
	public static ChessTile[][] board = new ChessTile[BOARDSIZE][BOARDSIZE];
	/**Message to send the user*/
	public static final String welcomeMessage = "Welcome to Chess\nFor help view the Readme file\n";
	public static final ImageIcon WhiteQueenIcon = new ImageIcon( "Images/WhiteQueen.gif" );
	public static Container myBoard;
	/**Used to determine which piece can be taken en-passant */
	public static Enpessant enpassant;
	public static Container Game;
	public static JTextArea display;
	public static JScrollPane scrollable;
	/**Determines whose move it is based on odd or even (White=even, black=odd)*/
	public int turn = 0;
	public ImageIcon BlackQueenIcon = new ImageIcon( "Images/BlackQueen.gif" );
	public boolean gameOver;
	public static JFrame frame;
	public static CapturedPieces capPieces;
	public static JMenuBar menuBar;
	/**
	 * Other code relies on this index layout. 0-7 are the white pawns, then 8-15 are rook, rook,
	 * knight, knight, bishop, bishop, queen, king. 16-31 repeat this for black, so 15 and 31 are
	 * the kings.
	 */
	public static ChessPiece[] pieces;
	public static GameOverWindow men;
	public static ChessBoard thisBoard;
	public static TurnBar turnbar;
	
	public ChessBoard()
	{	
		//Sets the object's context
		thisBoard = this;
		setSize( 800, 700 );
		setLayout( new GridLayout( BOARDSIZE, BOARDSIZE ) );
		//On start no pieces can be taken en-passant
		enpassant = null;
		//32 pieces on start
		pieces = new ChessPiece[32];
		//tells when to alternate colors
		boolean lastWasWhite = false;
		
		//CREATES the board
		for( int i = 0; i < BOARDSIZE; i++ )
		{
			for( int j = 0; j < BOARDSIZE; j++ )
			{
				//new tile
				ChessTile temp = new ChessTile( i, j, this );
				//if lastwas white->Gray
				if( lastWasWhite )
				{
					temp.setBackground( Color.GRAY );
					temp.setIsWhite( false );
					lastWasWhite = !lastWasWhite;
				}
				else
				{
					temp.setBackground( Color.WHITE );
					temp.setIsWhite( true );
					lastWasWhite = !lastWasWhite;
				}
				//Adds the tile to the window
				add( temp );
				//tile added to the Array
				board[i][j] = temp;
			}
			// Eight toggles per row bring the flag back to its start value. This extra flip makes
			// each row begin with the opposite color, so (0,0) is white and (1,0) is gray.
			lastWasWhite = !lastWasWhite;
		}
		
		gameOver = false;
	}
	
	public static void main( String[] args )
	{
		// The board must exist before addPieces, which places pieces on the static tiles the
		// constructor fills and gives each piece thisBoard.
		thisBoard = new ChessBoard();
		addPieces();
		
		//Below is the code for the textArea box where moves displayed
		
		display = new JTextArea();
		display.setSize( 800, 300 );
		display.setEditable( false );
		display.setRows( 5 );
		
		turnbar = new TurnBar( thisBoard );
		turnbar.changeTurn( "White's Turn" );
		
		scrollable = new JScrollPane( display );
		scrollable.setSize( 800, 300 );
		scrollable.setPreferredSize( new Dimension( 800, 200 ) );
		
		//Adds text to the JTextArea
		display.append( welcomeMessage );
		
		//JMenuBar to add new game/quit
		JMenuBar menuBar = new JMenuBar();
		JMenu menu = new JMenu( "File" );
		menuBar.add( menu );
		JMenuItem item = new JMenuItem( "New Game" );
		FileMenuListener menuListen = new FileMenuListener( thisBoard );
		item.addActionListener( menuListen );
		menu.add( item );
		JMenuItem item2 = new JMenuItem( "Quit" );
		item2.addActionListener( menuListen );
		menu.add( item2 );
		
		//the pop-up for the end of the game
		men = new GameOverWindow();
		men.setInvoker( thisBoard );
		men.setLocation( 300, 400 );
		men.setPopupSize( 400, 200 );
		
		capPieces  = new CapturedPieces( thisBoard );
		
		//the gameboard in the JFrame wrapper 
		frame = new JFrame();
		frame.setSize( 1000, 1000 );
		frame.setLayout( new BorderLayout() );
		frame.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
		frame.setMaximumSize( new Dimension( 1000, 1000 ) );
		frame.setResizable( false );
		frame.setJMenuBar( menuBar );
		frame.setTitle( "Chess" );
		frame.add( capPieces, BorderLayout.EAST );
		frame.add( scrollable, BorderLayout.SOUTH );
		frame.add( thisBoard, BorderLayout.CENTER );
		frame.add( turnbar, BorderLayout.NORTH );
		frame.setVisible(true);
	}
	
	private static void addPieces()
	{
		// Ids are handed out in creation order, so the order of the blocks below fixes the index
		// layout of pieces.
		int id = 0;

		//WHITE PAWNS
		for( int i = 0; i < BOARDSIZE; i++ )
		{
			// White starts on rows 6 and 7 and Black on rows 0 and 1. The first coordinate is the
			// row index into board. The second argument is the type: 0 pawn, 1 rook, 2 knight, 3
			// bishop, 4 queen, 5 king.
			pieces[id] = new ChessPiece( true, 0, "Images/WhitePawn.gif", thisBoard, 6, i, id );
			board[6][i].placePiece( pieces[id] );
			id++;
		}
		
		//WHITE ROOKS
		pieces[id] = new ChessPiece( true, 1, "Images/WhiteRook.gif", thisBoard, 7, 0, id );
		board[7][0].placePiece( pieces[id] );
		id++;
		
		pieces[id] = new ChessPiece( true, 1, "Images/WhiteRook.gif", thisBoard, 7, 7, id );
		board[7][7].placePiece( pieces[id] );
		id++;
			
		//WHITE KNIGHTS
		pieces[id] = new ChessPiece( true, 2, "Images/WhiteKnight.gif", thisBoard, 7, 1, id );
		board[7][1].placePiece( pieces[id] );
		id++;
		
		pieces[id] = new ChessPiece( true, 2, "Images/WhiteKnight.gif", thisBoard, 7, 6, id );
		board[7][6].placePiece( pieces[id] );
		id++;
		
		//WHITE BISHOPS
		pieces[id] = new ChessPiece( true, 3, "Images/WhiteBishop.gif", thisBoard, 7, 2, id );
		board[7][2].placePiece( pieces[id] );
		id++;
		
		pieces[id] = new ChessPiece( true, 3, "Images/WhiteBishop.gif", thisBoard, 7, 5, id );
		board[7][5].placePiece( pieces[id] );
		id++;
		
		//WHITE QUEEN
		pieces[id] = new ChessPiece( true, 4, "Images/WhiteQueen.gif", thisBoard, 7, 3, id );
		board[7][3].placePiece( pieces[id] );
		id++;
		
		//WHITE KING
		pieces[id] = new ChessPiece( true, 5, "Images/WhiteKing.gif", thisBoard, 7, 4, id );
		board[7][4].placePiece( pieces[id] );
		id++;
	
		//BLACK PAWNS
		for( int i = 0; i < BOARDSIZE; i++ )
		{
			pieces[id] = new ChessPiece( false, 0, "Images/BlackPawn.gif", thisBoard, 1, i, id );
			board[1][i].placePiece( pieces[id] );
			id++;
		}
		
		//BLACK ROOKS
		pieces[id] = new ChessPiece( false, 1, "Images/BlackRook.gif", thisBoard, 0, 0, id );
		board[0][0].placePiece( pieces[id] );
		id++;
		
		pieces[id] = new ChessPiece( false, 1, "Images/BlackRook.gif", thisBoard, 0, 7, id );
		board[0][7].placePiece( pieces[id] );
		id++;
			
		//BLACK KNIGHTS
		pieces[id] = new ChessPiece( false, 2, "Images/BlackKnight.gif", thisBoard, 0, 1, id );
		board[0][1].placePiece( pieces[id] );
		id++;
		
		pieces[id] = new ChessPiece( false, 2, "Images/BlackKnight.gif", thisBoard, 0, 6, id );
		board[0][6].placePiece( pieces[id] );
		id++;
		
		//BLACK BISHOPS
		pieces[id] = new ChessPiece( false, 3, "Images/BlackBishop.gif", thisBoard, 0, 2, id );
		board[0][2].placePiece( pieces[id] );
		id++;
		
		pieces[id] = new ChessPiece( false, 3, "Images/BlackBishop.gif", thisBoard, 0, 5, id );
		board[0][5].placePiece( pieces[id] );
		id++;
		
		//BLACK QUEEN
		pieces[id] = new ChessPiece( false, 4, "Images/BlackQueen.gif", thisBoard, 0, 3, id );
		board[0][3].placePiece( pieces[id] );
		id++;
		
		//BLACK KING
		pieces[id] = new ChessPiece( false, 5, "Images/BlackKing.gif", thisBoard, 0, 4, id );
		board[0][4].placePiece( pieces[id] );
		id++;
	}
	
	public static void refreshBoard()
	{
		frame.removeAll();
	
		frame.add( scrollable, BorderLayout.SOUTH );
		frame.add( thisBoard, BorderLayout.CENTER );
		frame.repaint();
	}
	
	/**
	 * If the turn is an even number it is White's turn, otherwise Black's
	 */
	public boolean isWhiteTurn()
	{
		// Turn starts at 0, so White moves first.
		if( (turn % 2 ) == 0 )
			return true;
		return false;
	}
	
	public int getTurn()
	{
		return turn;
	}
	
	public int getBoardSize()
	{
		return BOARDSIZE;
	}
	
	public void newGame()
	{
		display.setText( "" );
		enpassant = null;
		// Tiles are emptied before addPieces fills them again with the same 32 ids, overwriting
		// the pieces array.
		removePieces();
		addPieces();
		capPieces.removePieces();
		turn = 0;
		turnbar.changeTurn( "White's Turn" );
		gameOver = false;
		paintAll( getGraphics() );
	}
	
	private void removePieces()
	{
		for( int i = 0; i < BOARDSIZE; i++ )
		{
			for( int j = 0; j < BOARDSIZE; j++ )
			{
				board[i][j].piece = null;
				board[i][j].removeAll();
				board[i][j].paintAll( getGraphics() );
			}
		}
	}
	
	/**
	 * Called when the move is complete and the turn is advanced, and then
	 * it is determined if the game is over.
	 */
	public void advanceTurn()
	{
		// Index 15 is the white king, so its loss means Black won.
		if( !pieces[15].alive )
		{
			// Set to -1 so the increment below leaves turn at 0.
			turn = -1;
			endGame( false );
		}
		
		// Index 31 is the black king, so its loss means White won.
		if( !pieces[31].alive )
		{
			turn = -1;
			endGame( true );
		}
		
		turn ++;
		if( isWhiteTurn() )
			turnbar.changeTurn( "White's Turn" );
		else
			turnbar.changeTurn( "Black's Turn" );
		
		
		turnbar.paintAll( turnbar.getGraphics() );
	}
	
	/**
	 * Ends the game, and creates the game-over popup
	 * @param b True if White won
	 */
	private void endGame( boolean b )
	{
		gameOver = true;
		if( b )
			men.paintWhiteWin();
		else
			men.paintBlackWin();
		
		men.show();
		men.setVisible( true );
	}
	
	/** Determines if there is check on the board. If true, WHITE IN CHECK
	 * @param white Determines whose king we check for
	 * @return If a piece can move to the King
	 */
	public boolean determineCheck( boolean white, int x, int y )
	{
		// (x, y) is the square under test. Each attacker's moves come from its own stored x and y.
		Point myPoint = new Point( x, y );
		ArrayList moves;
		if( white )
		{
			//goes through the black pieces
		for( int i = 16; i < 32; i++ )
			{
				if( !pieces[i].alive )
					continue;
				//gets moves from each piece
				moves = pieces[i].getMoves( pieces[i].x, pieces[i].y );
				
				//goes through all of the moves until there is an equals
					for( int j = 0; j < moves.size(); j++ )
					{
						Point newPoint = (Point) moves.get( j );
						if( newPoint.equals( myPoint ) )
						{
							return true;
						}
					}
			}
		return false;
			
			
		}
		// Reached only when white is false. White's pieces 0-15 are scanned for a move onto the
		// square.
		for( int i = 0; i < 16; i++ )
		{
			if( !pieces[i].alive )
				continue;
			//gets moves from each piece
			moves = pieces[i].getMoves( pieces[i].x, pieces[i].y );
			
			//goes through all of the moves until there is an equals
				for( int j = 0; j < moves.size(); j++ )
				{
				
					Point newPoint = (Point) moves.get( j );
					
					if( newPoint.equals( myPoint ) )
					{
						return true;
					}
				}
		}
		return false;
	}
}
