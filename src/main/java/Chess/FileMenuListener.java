/*
 * Acts on menu clicks by comparing the clicked item's label text. New Game restarts the board,
 * Quit ends the process, and Perform Castle does nothing.
 */
package Chess;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

public class FileMenuListener implements ActionListener 
{
	ChessBoard myBoard;

	public FileMenuListener(ChessBoard board)
	{
		myBoard = board;
	}
	
	public void actionPerformed(ActionEvent event) 
	{
		// The cast requires that this listener is attached only to JMenuItem sources.
		JMenuItem pressed = (JMenuItem)event.getSource();
		String item = pressed.getText();
		
		if(item.equals("New Game"))
			myBoard.newGame();
		else if(item.equals("Quit"))
		{
			System.out.println("Quit Successful.");
			System.exit(0);
		}
		else if(item.equals("Perform Castle"))
		{
			
		}
	}
}
