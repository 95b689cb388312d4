/*
 * Draws a rounded rectangle, either directly on a PaintContext or as a rotated polygon passed to a
 * Painter. paint builds one corner outline, splits its vertices into four quarters, shifts each
 * quarter to its own corner and then rotates every vertex about a pivot.
 */
package unnamed;

import java.awt.Point;

// Shape whose corners are rounded by marginX x marginY
public class MirroredShape extends BaseShape
{
	public int marginX;
	public int marginY;

	public MirroredShape()
	{
		marginX = 0;
		marginY = 0;
	}

	public MirroredShape(Box r)
	{
		bounds = new Box(r);
	}

	public void setBounds(int left, int top, int right, int bottom)
	{
		bounds.setBounds(new Box(left, top, right, bottom));
	}

	@Override
	public void paint(Painter p, int angle, Point centre, boolean useCentreAsReference)
	{
		// A margin of 2 or less on either axis falls back to the base painting, with no rounding.
		if (!(marginY > 2 && marginX > 2)) {
			super.paint(p, angle, centre, useCentreAsReference);
			return;
		}

		Point c = new Point(centre);
		if (!useCentreAsReference) {
			Point offset = getOffset();
			c.x += offset.x; c.y += offset.y;
		}

		Box rc = new Box();
		rc.left = bounds.right - marginX;
		rc.top = bounds.top;
		rc.right = bounds.right;
		rc.bottom = bounds.top + marginY;

		int numPoints = 0;
		// cx and cy are half the margins, the radii of one corner arc; e.g. marginX 20 gives cx
		// 10.
		final double cx = 0.5 * (rc.right - rc.left);
		final double cy = 0.5 * (rc.bottom - rc.top);

		Point count = new Point();
		// The point count comes back in count.x; a null result paints nothing.
		final Vertex[] vertices = createCornerVertices(cx, cy, count); numPoints = count.x;
		if (vertices == null) return;

		final Vertex[] delta = new Vertex[4];
		for (int i = 0; i < 4; i++) delta[i] = new Vertex();

		Vertex boundsCentre = new Vertex();
		boundsCentre.x = 0.5*(bounds.left+bounds.right) + 0.5;
		boundsCentre.y = 0.5*(bounds.top+bounds.bottom) + 0.5;

		// Each delta is the centre of one corner arc, inset by half a margin; e.g. bounds
		// 0,0,100,50 with margins 20,10 place delta[0], the top right one, at 90.5,5.5.
		delta[0].x = boundsCentre.x + 0.5*(bounds.right-bounds.left-marginX);
		delta[0].y = boundsCentre.y - 0.5*(bounds.bottom-bounds.top-marginY);
		delta[1].x = boundsCentre.x - 0.5*(bounds.right-bounds.left-marginX);
		delta[1].y = delta[0].y;
		delta[2].x = delta[1].x;
		delta[2].y = boundsCentre.y + 0.5*(bounds.bottom-bounds.top-marginY);
		delta[3].x = delta[0].x;
		delta[3].y = delta[2].y;

		// move each quarter of the corner outline to its corner
		int seg = numPoints/4;
		for (int i = 0; i < seg; i++)
		{
			vertices[seg+i].x += delta[2].x;
			vertices[seg+i].y += delta[2].y;
			vertices[2*seg+i].x += delta[1].x;
			vertices[2*seg+i].y += delta[1].y;
			vertices[i].x += delta[3].x;
			vertices[i].y += delta[3].y;
			vertices[3*seg+i].x += delta[0].x;
			vertices[3*seg+i].y += delta[0].y;
		}
		vertices[numPoints-1].x = vertices[0].x;
		vertices[numPoints-1].y = vertices[0].y;

		Vertex relative_loc = new Vertex();
		final double theta = angle * 0.01745329251438774;
		final double cosTheta = Math.cos(theta);
		final double sinTheta = Math.sin(theta);

		// rotate every vertex about c
		Point nloc = new Point();
		p.setPointCount(numPoints);
		for (int i = 0; i < numPoints; i++)
		{
			relative_loc.x = vertices[i].x - c.x;
			// Y is negated so positive angles turn counterclockwise on screen: at 90 degrees a
			// point 10 right of c moves to 10 above it, and adding 0.5 before the cast rounds
			// positive results to the nearest pixel.
			relative_loc.y = -vertices[i].y + c.y;
			nloc.x = (int)(relative_loc.x*cosTheta - relative_loc.y*sinTheta + c.x + 0.5);
			nloc.y = (int)(-relative_loc.x*sinTheta - relative_loc.y*cosTheta + c.y + 0.5);
			p.setPoint(i, nloc);
		}
	}

	@Override
	public void copyState(PaintContext pc)
	{
		// The margins are saved around the base copy, so they come through it unchanged.
		final int t1 = marginX;
		final int t2 = marginY;
		super.copyState(pc);
		marginX = t1;
		marginY = t2;
	}

	@Override
	public void writeState(PaintContext pc, boolean bString)
	{
		pc.setPen(Session.getPen());
		pc.setBrush(Platform.getBrush());
		pc.drawRoundRect(bounds.left, bounds.top, bounds.getWidth(), bounds.getHeight(), marginX, marginY);
	}

	@Override
	public void readState(DataReader dr) throws Exception
	{
		super.readState(dr);
		marginX = dr.readShort();
		marginY = dr.readShort();
		// updateGeometry runs only after both margins are read, so it sees the new values.
		updateGeometry();
	}
}
