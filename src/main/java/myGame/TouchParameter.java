/*
 * Holds one touch's start and latest coordinates, both set to the down point; buttonID starts at
 * -1.
 */
package myGame;

public class TouchParameter
{
	public byte									buttonID;
	public float								startx;
	public float								lastx;
	public float								starty;
	public float								lasty;
	public TouchParameter(float x, float y) {
		buttonID = -1;
		startx = x;
		lastx = x;
		starty = y;
		lasty = y;
	}
}
