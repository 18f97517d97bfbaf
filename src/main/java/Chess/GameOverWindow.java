/*
 * A popup showing one of two winner images in a shared panel; each paint method replaces the
 * panel's content and repaints at once.
 */
package Chess;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

public class GameOverWindow extends JPopupMenu
{
	/**
	 * The images load from relative paths, resolved against the working directory, and are shared
	 * by every instance.
	 */
	public final static ImageIcon WhiteWin = new ImageIcon("Images/whitewin.jpg");
	public final static ImageIcon BlackWin = new ImageIcon("Images/blackwin.jpg");
	public static JPanel stuff;
	public static ChessWinImage white = new ChessWinImage(WhiteWin);
	public static ChessWinImage black = new ChessWinImage(BlackWin);
	
	GameOverWindow()
	{
		// stuff is static, so building a second window replaces the panel the first one draws
		// into.
		stuff = new JPanel();
		this.add(stuff);
	}
	
	public void paintWhiteWin()
	{
		stuff.removeAll();
		stuff.add(white);
		paintAll(this.getGraphics());
	}
	
	public void paintBlackWin()
	{
		stuff.removeAll();
		stuff.add(black);
		paintAll(this.getGraphics());
	}
}
