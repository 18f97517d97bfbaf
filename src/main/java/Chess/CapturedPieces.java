/*
 * Shows captured pieces in a side panel, putting each piece into one of two 4x4 grids by its color
 * flag and repainting at once after each change.
 */
package Chess;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JPanel;

public class CapturedPieces extends JPanel{

	Container WhitePieces;
	Container BlackPieces;
	ChessBoard board;
	
	public CapturedPieces( ChessBoard myBoard )
	{
		board = myBoard;
		
		WhitePieces = new Container();
		BlackPieces = new Container();
		WhitePieces.setLayout( new GridLayout( 4, 4 ) );
		BlackPieces.setLayout( new GridLayout( 4, 4 ) );
		
		setSize( 400, 800 );
		// Three rows but only two grids are added, so black sits on top, white in the middle, and
		// the third row stays empty.
		setLayout( new GridLayout( 3, 1 ) );
		
		add( BlackPieces );
		add( WhitePieces );
		
		setPreferredSize( new Dimension( 400, 800 ) );
		setMinimumSize( new Dimension( 400, 800 ) );
	}
	
	public void addPiece( ChessPiece temp )
	{
		// A true color goes to the white grid.
		if( temp.color ) WhitePieces.add( temp );
		else BlackPieces.add( temp );
		
		paintAll( getGraphics() );
	}
	
	public void removePieces()
	{
		WhitePieces.removeAll();
		BlackPieces.removeAll();
		
		paintAll( getGraphics() );
	}
}
