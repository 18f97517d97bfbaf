/*
 * Pairs a pawn that just moved two rows with the square it skipped.
 */
package Chess;

import java.awt.Point;

public class Enpessant 
{
	public ChessPiece piece;
	public Point location;
	
	public Enpessant(ChessPiece thePawn, Point where)
	{
		piece = thePawn;
		location = where;
	}
}
