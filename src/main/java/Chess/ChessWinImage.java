/*
 * A label that displays the icon it is given.
 */
package Chess;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class ChessWinImage extends JLabel
{
	public ChessWinImage(ImageIcon myImage)
	{
		super(myImage);
	}
}
