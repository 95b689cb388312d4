/*
 * Holds an integer rectangle as four public edges, with the origin at the top left so y grows
 * downward. Width is right minus left and height is bottom minus top. The setters and the expand,
 * shrink and translate methods change the edges in place. center, toRectangle and union first call
 * normalize to put swapped edges back in order, and center and toRectangle do that to this box
 * itself. A box whose four edges are all zero counts as empty, and union skips such a box.
 */
package unnamed;

import java.awt.Point;
import java.awt.Rectangle;

/**
 * 矩形边框盒
 * 假设原点在左上角
 */
public class Box
{
	public Box()
	{
		left = right = top = bottom = 0;
	}

	/**
	 * The test is inclusive on every edge and compares the raw edges without normalizing, so it
	 * only gives a meaningful answer when both boxes have left ≤ right and top ≤ bottom.
	 */
	public boolean contains(Box value)
	{
		return left <= value.left && top <= value.top && right >= value.right && bottom >= value.bottom;
	}

	public Point center()
	{
		Point result = new Point();
		// normalize rewrites this box's own edges, not a copy; the averages then use integer
		// division, so left 1 and right 4 give x = 2.
		normalize();
		result.x = (left + right) / 2;
		result.y = (top + bottom) / 2;
		return result;
	}

	public Box(Rectangle rc)
	{
		// A null rectangle yields the all-zero box, which isEmpty reports as empty; otherwise
		// Rectangle(10, 20, 30, 40) becomes left 10, top 20, right 40, bottom 60.
		if ( rc == null )
			left = right = top = bottom = 0;
		else
		{
			left = rc.x;
			top = rc.y;
			right = rc.x + rc.width;
			bottom = rc.y + rc.height;
		}
	}

	public Box(int left, int top, int right, int bottom)
	{
		this.left = left;
		this.right = right;
		this.top = top;
		this.bottom = bottom;
	}

	public Box( Box value )
	{
		left = value.left;
		top = value.top;
		right = value.right;
		bottom = value.bottom;
	}

	public void setBottom( int value )
	{
		bottom = value;
	}

	public void setLeft( int value )
	{
		left = value;
	}

	public void setRight( int value )
	{
		right = value;
	}

	public void setTop( int value )
	{
		top = value;
	}

	public int getLeft()
	{
		return left;
	}

	public int getRight()
	{
		return right;
	}

	public int getTop()
	{
		return top;
	}

	public int getBottom()
	{
		return bottom;
	}

	public int getWidth()
	{
		return right - left;
	}

	public int getHeight()
	{
		return bottom - top;
	}

	/** The width of a screen drawn from the origin to this box's right edge. */
	public int drawingWidth()
	{
		return right;
	}

	public int drawingHeight()
	{
		return bottom;
	}

	/**
	 * cx and cy push the left and top edges outward, and cw and ch push the right and bottom edges
	 * outward; expand(1, 1, 1, 1) on (0, 0, 10, 10) gives (-1, -1, 11, 11).
	 */
	public void expand(int cx, int cy, int cw, int ch)
	{
		left -= cx;
		right += cw;
		top -= cy;
		bottom += ch;
	}

	public void shrink(int cw, int ch)
	{
		// Only the right and bottom edges move in; left and top stay where they are.
		shrink(0,0, cw, ch);
	}

	public void shrink(int cx, int cy, int cw, int ch)
	{
		left += cx;
		right -= cw;
		top += cy;
		bottom -= ch;
	}

	public void inflate(int cx, int cy, int cw, int ch)
	{
		expand(cx, cy, cw, ch);
	}

	public void reset()
	{
		left = right = top = bottom = 0;
	}

	public boolean isEmpty()
	{
		// Emptiness means all four edges are zero, not zero area: (5, 5, 5, 5) has no area but is
		// not empty.
		return (left == 0 && right == 0 && bottom == 0 && top == 0);
	}

	public void union( Box src1, Box src2)
	{
		// If one source is empty the other is copied as it is, even when it is empty too; the
		// normalized copies t1 and t2 leave both sources unchanged. For example, (0, 0, 2, 2) and
		// (5, 5, 6, 8) give (0, 0, 6, 8).
		if ( src1.isEmpty() )
			setBounds( src2 );
		else if ( src2.isEmpty() )
			setBounds( src1 );
		else
		{
			Box t1 = new Box( src1 );
			Box t2 = new Box( src2 );
			t1.normalize();
			t2.normalize();
			left = Math.min(t1.left, t2.left);
			top = Math.min(t1.top, t2.top);
			right = Math.max(t1.right, t2.right);
			bottom = Math.max(t1.bottom, t2.bottom);
		}
	}

	public void translate( int x, int y)
	{
		left += x;
		right += x;
		top += y;
		bottom += y;
	}

	public void setBounds(Box value)
	{
		if ( value == null ) return;
		left = value.left;
		right = value.right;
		top = value.top;
		bottom = value.bottom;
	}

	public Box copy()
	{
		return new Box(this);
	}

	public void normalize()
	{
		if (left > right)
		{
			int t = left;
			left = right;
			right = t;
		}
		if (top > bottom)
		{
			int t = top;
			top = bottom;
			bottom = t;
		}
	}

	public boolean contains(int x, int y)
	{
		// Points on the right and bottom edges count as inside, so (10, 10) lies in (0, 0, 10,
		// 10).
		return x >= getLeft() && x <= getRight() && y >= getTop() && y <= getBottom();
	}

	public boolean intersects(Box box)
	{
		// Every integer point of the argument, from its left and top up to but not including its
		// right and bottom, is tested until one falls inside this box. An argument with zero width
		// or height therefore returns false, and the cost grows with the argument's area.
		for(int y=box.top; y<box.bottom; ++y)
		{
			for(int x=box.left; x<box.right; ++x)
			{
				if ( contains(x,y) )
					return true;
			}
		}
		return false;
	}

	public Rectangle toRectangle()
	{
		// Normalizing first keeps the width and height passed to Rectangle non-negative, and it
		// leaves this box normalized as well.
		normalize();
		return new Rectangle(getLeft(), getTop(), getWidth(), getHeight());
	}

	/** left offset */
	public int left;

	/** right offset */
	public int right;

	/** top offset */
	public int top;

	/** bottom offset */
	public int bottom;
}
