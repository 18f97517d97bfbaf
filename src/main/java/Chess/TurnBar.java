/*
 * A two-cell bar showing whose turn it is and the turn count; changeTurn builds new labels each
 * time and repaints.
 */
package Chess;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JLabel;

public class TurnBar extends Container 
{
	/**
	 * The labels and board are static and shared, so each new TurnBar overwrites them.
	 */
	public static JLabel turn;
	public static JLabel turnnum;
	public static ChessBoard myBoard;
	
	public TurnBar(ChessBoard board)
	{
		myBoard = board;
		turn = new JLabel();
		this.setMaximumSize(new Dimension(20, 300));
		turnnum = new JLabel("Turn: 0");
		this.setLayout(new GridLayout(1, 2));
		this.add(turn);
		this.add(turnnum);
	}
	
	public void changeTurn(String val)
	{		
		turn = new JLabel(val);
		// Integer division makes the count rise once every two turns, e.g. getTurn() 5 shows
		// "Turn: 2".
		turnnum = new JLabel("Turn: " + myBoard.getTurn()/2);
		this.removeAll();
		this.add(turn);
		this.add(turnnum);
		super.paintAll(this.getGraphics());
	}
}
