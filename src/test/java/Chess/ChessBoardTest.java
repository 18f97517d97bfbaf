/*
 * Drives a real chess window from JUnit by moving pieces the way a drop does. openWindow starts
 * the game once and keeps the welcome text before any reset can clear it. newGame then resets the
 * shared static board before each test, since every test reads and changes the same static fields
 * of ChessBoard, TurnBar and GameOverWindow. play turns coordinate quadruples into reflective
 * movePiece calls, each run on the Swing thread through onSwing, and the tests then check pieces,
 * log lines, the turn bar and the captured panels. The quit test starts a child JVM on this
 * class's main.
 */
package Chess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.MediaTracker;
import java.io.File;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JMenu;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Plays the jobs of the game through the window that ChessBoard.main opens, moving pieces the
 * way a drop does: the dragged piece's id as text handed to the target tile's movePiece.
 */
public class ChessBoardTest
{
	/**
	 * Piece type for each column of both back rows; the tests treat 1 as rook, 3 as bishop, 4 as
	 * queen and 5 as king, with 0 for a pawn.
	 */
	private static final int[] BACK_ROW = { 1, 2, 3, 4, 5, 3, 2, 1 };
	/**
	 * Read once here, because newGame empties the move list, as newGameResetsBoardMoveListAndTurn
	 * shows.
	 */
	private static String startText;
	private static Method movePiece;

	@BeforeClass
	public static void openWindow() throws Exception
	{
		ChessBoard.main( new String[0] );
		startText = onSwing( () -> ChessBoard.display.getText() );
		// getDeclaredMethod with setAccessible reaches movePiece whatever its access.
		movePiece = ChessTile.class.getDeclaredMethod( "movePiece", String.class );
		movePiece.setAccessible( true );
	}

	@Before
	public void newGame() throws Exception
	{
		// The board is static and shared, and JUnit gives no test order, so each test starts from
		// a fresh game.
		onSwing( () -> { ChessBoard.thisBoard.newGame(); return null; } );
	}

	/** Clicking Quit in a child JVM started on this class. */
	public static void main( String[] args ) throws Exception
	{
		ChessBoard.main( args );
		// Menu 0, item 1 is Quit, as startShowsBoardPiecesAndPanels checks; the click runs on the
		// event thread.
		SwingUtilities.invokeAndWait( () -> ChessBoard.frame.getJMenuBar().getMenu( 0 ).getItem( 1 ).doClick() );
	}

	private static <T> T onSwing( Callable<T> call ) throws Exception
	{
		// Wrapping the Callable lets a result, or a thrown exception as an ExecutionException,
		// come back from the Swing thread.
		FutureTask<T> task = new FutureTask<>( call );
		SwingUtilities.invokeAndWait( task );
		// invokeAndWait has already run the task, so get returns at once.
		return task.get();
	}

	/** Each four numbers are one drag: from row, column to row, column. */
	private static void play( int... squares ) throws Exception
	{
		// A length that is not a multiple of four indexes past the end of the array.
		for( int i = 0; i < squares.length; i += 4 )
		{
			ChessTile to = ChessBoard.board[squares[i+2]][squares[i+3]];
			// The id is read before each move, so later drags see the board after the earlier
			// ones; for play(6,4,4,4), the id of the piece on (6,4) goes to tile (4,4).
			String id = "" + ChessBoard.board[squares[i]][squares[i+1]].piece.getId();
			onSwing( () -> movePiece.invoke( to, id ) );
		}
	}

	private static ChessPiece at( int row, int column )
	{
		return ChessBoard.board[row][column].piece;
	}

	private static String lastLine()
	{
		// The log ends with a newline, and split drops trailing empty strings, so this gives the
		// last message; empty text gives one empty line.
		String[] lines = ChessBoard.display.getText().split( "\n" );
		return lines[lines.length - 1];
	}

	private static void assertTurnBar( String turn, String number )
	{
		assertEquals( turn, TurnBar.turn.getText() );
		assertEquals( number, TurnBar.turnnum.getText() );
	}

	@Test
	public void startShowsBoardPiecesAndPanels()
	{
		assertEquals( "Chess", ChessBoard.frame.getTitle() );
		assertEquals( ChessBoard.welcomeMessage, startText );
		// Neighbouring tiles alternate, with white at (0,0).
		assertEquals( Color.WHITE, ChessBoard.board[0][0].getBackground() );
		assertEquals( Color.GRAY, ChessBoard.board[1][0].getBackground() );
		assertEquals( Color.GRAY, ChessBoard.board[0][1].getBackground() );
		for( int c = 0; c < 8; c++ )
		{
			// Each triple is row, expected type, and 1 if white: Black fills rows 0 and 1, White
			// rows 6 and 7.
			int[][] rows = { { 0, BACK_ROW[c], 0 }, { 1, 0, 0 }, { 6, 0, 1 }, { 7, BACK_ROW[c], 1 } };
			for( int[] row : rows )
			{
				ChessPiece piece = at( row[0], c );
				assertEquals( row[1], piece.getType() );
				assertEquals( row[2] == 1, piece.isWhite() );
				// The icon image must have finished loading.
				assertEquals( MediaTracker.COMPLETE, piece.getIcon().getImageLoadStatus() );
				assertTrue( piece.isShowing() );
			}
			for( int r = 2; r < 6; r++ )
				assertNull( at( r, c ) );
		}
		assertTurnBar( "White's Turn", "Turn: 0" );
		assertTrue( ChessBoard.capPieces.isShowing() );
		JMenu file = ChessBoard.frame.getJMenuBar().getMenu( 0 );
		assertEquals( "File", file.getText() );
		assertEquals( "New Game", file.getItem( 0 ).getText() );
		assertEquals( "Quit", file.getItem( 1 ).getText() );
	}

	@Test
	public void movesPassTheTurnAndPawnCaptures() throws Exception
	{
		// Black may not drag on White's turn: the gesture is passed over before it is used.
		at( 1, 0 ).dragGestureRecognized( null );
		ChessPiece pawn = at( 6, 4 );
		play( 6, 4, 4, 4 );
		assertSame( pawn, at( 4, 4 ) );
		assertNull( at( 6, 4 ) );
		// The log counts from 1, so (6,4) to (4,4) reads 7, 5 to 5, 5.
		assertEquals( "White Pawn moved from: 7, 5 to: 5, 5", lastLine() );
		// The number is still 0 after White's move; it rises after Black's move, so it shows 1
		// below.
		assertTurnBar( "Black's Turn", "Turn: 0" );
		ChessPiece taken = at( 1, 3 );
		// The black pawn steps two squares to (3,3), and the white pawn on (4,4) takes it
		// diagonally.
		play( 1, 3, 3, 3, 4, 4, 3, 3 );
		assertSame( pawn, at( 3, 3 ) );
		assertFalse( taken.alive );
		// A taken black piece is moved into the BlackPieces panel.
		assertSame( ChessBoard.capPieces.BlackPieces, taken.getParent() );
		assertTurnBar( "Black's Turn", "Turn: 1" );
		// A taken piece no longer starts a drag from the panel, though it is its side's turn.
		taken.dragGestureRecognized( null );
	}

	@Test
	public void refusedMovesLeaveBoardAndTurn() throws Exception
	{
		play( 7, 0, 7, 0 );
		assertEquals( "Move to same tile, pick another move", lastLine() );
		play( 7, 0, 6, 0 );
		assertEquals( "You already have a piece on this tile, pick another move", lastLine() );
		// The rook is blocked by its own pawn, the bishop may not move straight.
		play( 7, 0, 5, 0 );
		assertEquals( "You cannot move this piece here, pick another move", lastLine() );
		play( 7, 2, 5, 2 );
		assertEquals( "You cannot move this piece here, pick another move", lastLine() );
		assertNull( at( 5, 0 ) );
		assertEquals( 1, at( 7, 0 ).getType() );
		// No refused move passes the turn.
		assertTrue( ChessBoard.thisBoard.isWhiteTurn() );
		assertTurnBar( "White's Turn", "Turn: 0" );
	}

	@Test
	public void kingCapturesAdjacentPiece() throws Exception
	{
		ChessPiece king = at( 7, 4 );
		ChessPiece taken = at( 1, 3 );
		// The king walks (7,4), (6,4), (5,3) and takes the black pawn that came down to (4,3); the
		// log prints (5,3) to (4,3) one-based.
		play( 6, 4, 4, 4, 1, 3, 3, 3, 7, 4, 6, 4, 3, 3, 4, 3, 6, 4, 5, 3, 1, 0, 2, 0, 5, 3, 4, 3 );
		assertSame( king, at( 4, 3 ) );
		assertSame( ChessBoard.capPieces.BlackPieces, taken.getParent() );
		assertEquals( "White King moved from: 6, 4 to: 5, 4", lastLine() );
	}

	@Test
	public void enPassantTakesThePawnBeside() throws Exception
	{
		ChessPiece taken = at( 1, 3 );
		// The white pawn reaches (3,4), the black pawn steps two squares to (3,3) beside it, and
		// the diagonal move to the empty (2,3) removes it.
		play( 6, 4, 4, 4, 1, 0, 2, 0, 4, 4, 3, 4, 1, 3, 3, 3, 3, 4, 2, 3 );
		assertEquals( 0, at( 2, 3 ).getType() );
		assertTrue( at( 2, 3 ).isWhite() );
		assertNull( at( 3, 3 ) );
		assertFalse( taken.alive );
		assertSame( ChessBoard.capPieces.BlackPieces, taken.getParent() );
	}

	@Test
	public void castlingOnBothWings() throws Exception
	{
		ChessPiece whiteRook = at( 7, 7 );
		ChessPiece blackRook = at( 0, 0 );
		// Clears f1 and g1 with the knight and bishop for White, and b8 and c8 for Black, after
		// opening the bishop diagonals.
		play( 6, 4, 4, 4, 1, 3, 3, 3, 7, 6, 5, 5, 0, 1, 2, 2, 7, 5, 6, 4, 0, 2, 2, 4 );
		// Two columns over but off its row is no castling.
		play( 7, 4, 5, 6 );
		assertNull( at( 5, 6 ) );
		assertSame( whiteRook, at( 7, 7 ) );
		// The king moves two columns along its own row, and the rook from (7,7) lands on (7,5).
		play( 7, 4, 7, 6 );
		assertEquals( 5, at( 7, 6 ).getType() );
		assertSame( whiteRook, at( 7, 5 ) );
		assertNull( at( 7, 7 ) );
		assertTrue( ChessBoard.display.getText().endsWith( "Castling Performed\nWhite King moved from: 8, 5 to: 8, 7\n" ) );
		// The black queen leaves (0,3), then the black king castles toward column 0.
		play( 0, 3, 1, 3, 6, 0, 5, 0, 0, 4, 0, 2 );
		assertEquals( 5, at( 0, 2 ).getType() );
		assertSame( blackRook, at( 0, 3 ) );
		assertNull( at( 0, 0 ) );
	}

	@Test
	public void pawnOnTheFarRowBecomesQueen() throws Exception
	{
		ChessPiece pawn = at( 6, 0 );
		// The a-pawn captures down the b-file to (1,0), and the black h-pawn moves fill Black's
		// turns.
		play( 6, 0, 4, 0, 1, 1, 3, 1, 4, 0, 3, 1, 1, 7, 2, 7, 3, 1, 2, 1, 2, 7, 3, 7, 2, 1, 1, 0, 3, 7, 4, 7 );
		play( 1, 0, 0, 1 );
		// The pawn takes the knight on row 0 and is changed in place: same object, new type and
		// icon.
		assertSame( pawn, at( 0, 1 ) );
		assertEquals( 4, pawn.getType() );
		assertSame( ChessBoard.WhiteQueenIcon, pawn.getIcon() );
	}

	@Test
	public void takingAKingEndsTheGame() throws Exception
	{
		// Moving the f-pawn opens the diagonal from (3,7) to (0,4), and the white queen takes the
		// black king.
		play( 6, 4, 4, 4, 1, 5, 2, 5, 7, 3, 3, 7, 1, 0, 2, 0, 3, 7, 0, 4 );
		assertTrue( ChessBoard.thisBoard.gameOver );
		assertTrue( ChessBoard.men.isVisible() );
		assertSame( GameOverWindow.white, GameOverWindow.stuff.getComponent( 0 ) );
		// After the winning capture the turn bar is not passed on.
		assertTurnBar( "White's Turn", "Turn: 0" );
		// After the game no piece starts a drag, though it is White's turn.
		at( 7, 0 ).dragGestureRecognized( null );

		newGame();
		assertFalse( ChessBoard.thisBoard.gameOver );
		// The mirror case: the black queen goes from (4,7) to (7,4) and takes the white king.
		play( 6, 5, 5, 5, 1, 4, 2, 4, 6, 6, 4, 6, 0, 3, 4, 7, 6, 0, 5, 0, 4, 7, 7, 4 );
		assertTrue( ChessBoard.thisBoard.gameOver );
		assertSame( GameOverWindow.black, GameOverWindow.stuff.getComponent( 0 ) );
	}

	@Test
	public void newGameResetsBoardMoveListAndTurn() throws Exception
	{
		// Ends on a two-square step, so the next game must not offer en passant to (5,7).
		play( 6, 4, 4, 4, 1, 3, 3, 3, 4, 4, 3, 3, 1, 0, 2, 0, 6, 7, 4, 7 );
		newGame();
		assertSame( ChessBoard.display, ChessBoard.scrollable.getViewport().getView() );
		assertEquals( "", ChessBoard.display.getText() );
		assertTurnBar( "White's Turn", "Turn: 0" );
		// Both captured panels are emptied.
		assertEquals( 0, ChessBoard.capPieces.BlackPieces.getComponentCount() );
		assertEquals( 0, ChessBoard.capPieces.WhitePieces.getComponentCount() );
		assertEquals( 0, at( 1, 3 ).getType() );
		assertNull( at( 3, 3 ) );
		// The diagonal step to the empty (5,7) is refused, then an ordinary move is logged.
		play( 6, 6, 5, 7, 6, 4, 4, 4 );
		assertEquals( "You cannot move this piece here, pick another move\nWhite Pawn moved from: 7, 5 to: 5, 5\n", ChessBoard.display.getText() );
	}

	@Test
	public void determineCheckCountsOnlyLivingAttackers() throws Exception
	{
		play( 6, 4, 4, 4, 1, 5, 2, 5, 7, 3, 3, 7 );
		// With false, the square (0,4) is reported attacked by the white queen on (3,7); with
		// true, (2,7) is covered by the black pawn on (1,6).
		assertTrue( ChessBoard.thisBoard.determineCheck( false, 0, 4 ) );
		assertTrue( ChessBoard.thisBoard.determineCheck( true, 2, 7 ) );

		newGame();
		// The white pawn that took on (3,3) is captured by the queen, which then moves to (2,4).
		play( 6, 4, 4, 4, 1, 3, 3, 3, 4, 4, 3, 3, 0, 3, 3, 3, 7, 1, 5, 2, 3, 3, 2, 4 );
		// That captured pawn would cover (2,4) from (3,3), so false shows that taken pieces are
		// not counted.
		assertFalse( ChessBoard.thisBoard.determineCheck( false, 2, 4 ) );
	}

	@Test
	public void quitPrintsAndExits() throws Exception
	{
		String java = System.getProperty( "java.home" ) + File.separator + "bin" + File.separator + "java";
		// The child uses the same java and classpath, and its stderr is merged so the message is
		// found in either stream.
		Process child = new ProcessBuilder( java, "-cp", System.getProperty( "java.class.path" ), ChessBoardTest.class.getName() )
			.redirectErrorStream( true ).start();
		// The child must exit within 60 seconds with status 0.
		assertTrue( child.waitFor( 60, TimeUnit.SECONDS ) );
		assertEquals( 0, child.exitValue() );
		assertTrue( new String( child.getInputStream().readAllBytes() ).contains( "Quit Successful." ) );
	}
}
