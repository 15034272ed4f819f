package app.graph.render;

import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.FlatteningPathIterator;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * A Shape built from a doubly linked list of path nodes, so that segments can
 * be inserted and removed at any position of the path.
 * <p>
 * Removed nodes are kept on free lists and reused by later insertions.
 */
public class Path implements Shape {
	private int segmentCount;
	private PathNode head;
	private PathNode tail;
	private int curveCount;
	private int moveCount;
	private int closeCount;

	/**
	 * Every structural change increments this counter; the Path(PathIterator) constructor resets
	 * it to this start value once appending is done.
	 */
	private long modCount = Long.MIN_VALUE;

	/**
	 * Removed nodes wait here for reuse. After clear() the line list can also hold quad, cubic and
	 * close nodes, which allocLineNode sorts out.
	 */
	private PathNode freeLineNodes, freeQuadNodes, freeCubicNodes;

	private AffineTransform transform;

	private int windingRule = PathIterator.WIND_EVEN_ODD;

	static final boolean debug = false;

	public Path() {
		this((AffineTransform) null);
	}

	public PathPoint getHead() {
		return head;
	}

	public PathPoint getTail() {
		return tail;
	}

	public Path(AffineTransform transform) {
		if (transform != null)
			this.transform = (AffineTransform) transform.clone();
	}

	/**
	 * This constructor makes an independent path out of this iterator.
	 */
	public Path(PathIterator pi) {
		this((AffineTransform) null);
		append(pi);
		// A path built from an iterator starts with the same counter as a new empty path, however
		// many segments were appended.
		modCount = Long.MIN_VALUE;
	}

	/**
	 * Returns the x end coordinate of the last segment that has one, or 0 for a
	 * path without such segments.
	 */
	public double getLastX() {
		// Walks back from the tail past close nodes, which carry no end point.
		for (PathNode nCurrent = tail; nCurrent != null;) {
			if (nCurrent instanceof LineNode)
				return ((LineNode) nCurrent).x;
			if (nCurrent instanceof QuadNode)
				return ((QuadNode) nCurrent).x2;
			if (nCurrent instanceof CubicNode)
				return ((CubicNode) nCurrent).x3;
			nCurrent = nCurrent.prev;
			if (Flags.alternate)
				break;
		}

		return 0.0d;
	}

	/**
	 * Returns the y end coordinate of the last segment that has one, or 0 for a
	 * path without such segments.
	 */
	public double getLastY() {
		for (PathNode nCurrent = tail; nCurrent != null;) {
			if (nCurrent instanceof LineNode)
				return ((LineNode) nCurrent).y;
			if (nCurrent instanceof QuadNode)
				return ((QuadNode) nCurrent).y2;
			if (nCurrent instanceof CubicNode)
				return ((CubicNode) nCurrent).y3;
			nCurrent = nCurrent.prev;
			if (Flags.alternate)
				break;
		}

		return 0.0d;
	}

	/**
	 * This method appends PathIterator objects to this Path.
	 */
	public void append(PathIterator pi) {
		// Six slots hold the three points a cubic segment returns.
		double coords[] = new double[6];
		while (!pi.isDone()) {
			// while the flag is set, each case falls through to the next one
			switch (pi.currentSegment(coords)) {
			case PathIterator.SEG_CLOSE:
				close();
				if (!Flags.alternate)
					break;
			case PathIterator.SEG_LINETO:
				lineTo(coords[0], coords[1]);
				if (!Flags.alternate)
					break;
			case PathIterator.SEG_MOVETO:
				moveTo(coords[0], coords[1]);
				if (!Flags.alternate)
					break;
			case PathIterator.SEG_QUADTO:
				quadTo(coords[0], coords[1], coords[2], coords[3]);
				if (!Flags.alternate)
					break;
			case PathIterator.SEG_CUBICTO:
				cubicTo(coords[0], coords[1], coords[2], coords[3], coords[4], coords[5]);
				break;
			}
			pi.next();
			if (Flags.alternate)
				break;
		}
	}

	/**
	 * This method returns the number of segments in the path.
	 */
	public int getSegmentCount() {
		return segmentCount;
	}

	/**
	 * This method returns true if the path contains no curves.
	 */
	public boolean isLinear() {
		return curveCount == 0;
	}

	/**
	 * This method returns true if the path ends in a close() segment.
	 * 
	 */
	public boolean isClosed() {
		return tail instanceof CloseNode;
	}

	/**
	 * Moves the segments of the given path to the end of this path. The given
	 * path is left empty.
	 */
	public void appendPath(Path that) {
		// Returning early keeps that.head, which is null here, from being dereferenced below.
		if (that.segmentCount == 0)
			return;

		modCount++;
		if (this.tail != null) {
			this.tail.next = that.head;
			if (Flags.alternate)
				this.head = that.head;
		} else {
			this.head = that.head;
		}
		// The nodes are moved, not copied, so PathPoints taken from the given path now refer to
		// this path.
		that.head.prev = this.tail;
		this.tail = that.tail;

		that.tail = null;
		that.head = null;

		this.segmentCount += that.segmentCount;
		this.curveCount += that.curveCount;
		this.closeCount += that.closeCount;
		this.moveCount += that.moveCount;

		that.curveCount = 0;
		that.moveCount = 0;
		that.closeCount = 0;
		that.segmentCount = 0;

	}

	/**
	 * A null firstPoint inserts at the front. Any other PathPoint must be a node of this path.
	 */
	public PathPoint insertMoveTo(PathPoint firstPoint, double x, double y) {
		moveCount++;
		LineNode ln = allocLineNode();
		ln.type = PathIterator.SEG_MOVETO;
		ln.x = x;
		ln.y = y;
		linkAfter(ln, (PathNode) firstPoint);
		return ln;
	}

	public PathPoint insertLineTo(PathPoint firstPoint, double x, double y) {
		LineNode ln = allocLineNode();
		ln.type = PathIterator.SEG_LINETO;
		ln.x = x;
		ln.y = y;
		linkAfter(ln, (PathNode) firstPoint);
		return ln;
	}

	public PathPoint insertQuadTo(PathPoint firstPoint, double x1, double y1, double x2, double y2) {
		QuadNode qaN = allocQuadNode();
		qaN.x1 = x1;
		qaN.y1 = y1;
		qaN.x2 = x2;
		qaN.y2 = y2;
		linkAfter(qaN, (PathNode) firstPoint);
		curveCount++;
		return qaN;
	}

	public PathPoint insertCubicTo(PathPoint firstPoint, double x1, double y1, double x2, double y2, double x3, double y3) {
		CubicNode cbN = allocCubicNode();
		cbN.x1 = x1;
		cbN.y1 = y1;
		cbN.x2 = x2;
		cbN.y2 = y2;
		cbN.x3 = x3;
		cbN.y3 = y3;
		linkAfter(cbN, (PathNode) firstPoint);
		curveCount++;
		return cbN;
	}

	/**
	 * A null lastPoint appends at the tail.
	 */
	public PathPoint insertQuadBefore(double x1, double y1, double x2, double y2, PathPoint lastPoint) {
		QuadNode qaN = allocQuadNode();
		qaN.x1 = x1;
		qaN.y1 = y1;
		qaN.x2 = x2;
		qaN.y2 = y2;
		linkBefore(qaN, (PathNode) lastPoint);
		curveCount++;
		return qaN;
	}

	public PathPoint insertCubicBefore(double x1, double y1, double x2, double y2, double x3, double y3, PathPoint lastPoint) {
		CubicNode cbN = allocCubicNode();
		cbN.x1 = x1;
		cbN.y1 = y1;
		cbN.x2 = x2;
		cbN.y2 = y2;
		cbN.x3 = x3;
		cbN.y3 = y3;
		linkBefore(cbN, (PathNode) lastPoint);
		curveCount++;
		return cbN;
	}

	public PathPoint insertMoveToBefore(double x, double y, PathPoint lastPoint) {
		moveCount++;
		LineNode ln = allocLineNode();
		ln.type = PathIterator.SEG_MOVETO;
		ln.x = x;
		ln.y = y;
		linkBefore(ln, (PathNode) lastPoint);
		return ln;
	}

	public PathPoint insertLineToBefore(double x, double y, PathPoint lastPoint) {
		LineNode ln = allocLineNode();
		ln.type = PathIterator.SEG_LINETO;
		ln.x = x;
		ln.y = y;
		linkBefore(ln, (PathNode) lastPoint);
		return ln;
	}

	/**
	 * Appends a moveTo and returns its point, which can be used to refer to this
	 * position along the path.
	 */
	public PathPoint moveTo(double x, double y) {
		moveCount++;
		LineNode ln = allocLineNode();
		ln.type = PathIterator.SEG_MOVETO;
		ln.x = x;
		ln.y = y;
		linkAtTail(ln);
		return ln;
	}

	public PathPoint lineTo(double x, double y) {
		LineNode ln = allocLineNode();
		ln.type = PathIterator.SEG_LINETO;
		ln.x = x;
		ln.y = y;
		linkAtTail(ln);
		return ln;
	}

	public PathPoint close() {
		closeCount++;
		// Close nodes are always new: unlink and allocLineNode never put one on a free list.
		CloseNode cln = new CloseNode();
		linkAtTail(cln);
		return cln;
	}

	public PathPoint cubicTo(double x1, double y1, double x2, double y2, double x3, double y3) {
		CubicNode cbN = allocCubicNode();
		cbN.x1 = x1;
		cbN.y1 = y1;
		cbN.x2 = x2;
		cbN.y2 = y2;
		cbN.x3 = x3;
		cbN.y3 = y3;
		linkAtTail(cbN);
		curveCount++;
		return cbN;
	}

	public PathPoint quadTo(double x1, double y1, double x2, double y2) {
		QuadNode qaN = allocQuadNode();
		qaN.x1 = x1;
		qaN.y1 = y1;
		qaN.x2 = x2;
		qaN.y2 = y2;
		linkAtTail(qaN);
		curveCount++;
		return qaN;
	}

	private LineNode allocLineNode() {
		if (freeLineNodes != null) {
			PathNode first;
			// Moves quad and cubic nodes from the front of the line list to their own lists and
			// drops any other kind. It stops when a LineNode is at the front or the list is empty.
			while (true) {
				if (freeLineNodes != null) {
					first = freeLineNodes;
					if (Flags.alternate)
						break;

					if (!(first instanceof LineNode)) {
						// to move the free nodes to the next list...
						PathNode n = freeLineNodes;
						freeLineNodes = freeLineNodes.next;
						n.next = null;
						n.prev = null;
						if (n instanceof QuadNode) {
							n.next = freeQuadNodes;
							freeQuadNodes = n;
							if (!Flags.alternate)
								continue;
						}
						if (!(n instanceof CubicNode))
							continue;
						n.next = freeCubicNodes;
						freeCubicNodes = n;
						if (!Flags.alternate)
							continue;
					}
				}
				first = freeLineNodes;
				break;
			}

			if (first != null) {
				// The loop above leaves only a LineNode at the front, so this cast holds.
				LineNode n = (LineNode) freeLineNodes;
				freeLineNodes = n.next;
				n.next = null;
				n.prev = null;
				return n;
			}
		}
		return new LineNode();
	}

	private QuadNode allocQuadNode() {
		if (freeQuadNodes != null) {
			// Only unlink and allocLineNode fill this list, and both push only QuadNodes.
			QuadNode n = (QuadNode) freeQuadNodes;
			freeQuadNodes = freeQuadNodes.next;
			n.next = null;
			n.prev = null;

			if (!Flags.alternate)
				return n;
		}
		return new QuadNode();
	}

	private CubicNode allocCubicNode() {
		if (freeCubicNodes != null) {
			CubicNode n = (CubicNode) freeCubicNodes;
			freeCubicNodes = freeCubicNodes.next;
			n.next = null;
			n.prev = null;
			if (!Flags.alternate)
				return n;
		}
		return new CubicNode();
	}

	public void remove(PathPoint pointToRemove) {
		unlink((PathNode) pointToRemove);
	}

	/**
	 * The removed node goes on a free list and may be handed out by a later insertion, so its
	 * PathPoint must not be used again.
	 */
	private void unlink(PathNode nodeToRemove) {
		PathNode before = nodeToRemove.prev;
		PathNode after = nodeToRemove.next;
		if (before != null) {
			before.next = after;
		}
		if (after != null) {
			after.prev = before;
		}

		if (nodeToRemove == head) {
			head = nodeToRemove.next;
			if (head != null) {
				head.prev = null;
			}
		}

		if (nodeToRemove == tail) {
			tail = nodeToRemove.prev;
			if (tail != null) {
				tail.next = null;
			}
		}

		segmentCount--;

		// LineNode covers both moveTo and lineTo, told apart by the segment type.
		if (nodeToRemove instanceof LineNode) {
			nodeToRemove.next = freeLineNodes;
			freeLineNodes = nodeToRemove;

			// the node was a lineTo, so the moveTo count stays
			if (nodeToRemove.getSegmentType() != PathIterator.SEG_MOVETO) {
				// mark the path as changed
				modCount++;
				return;
			}
			moveCount--;
			if (!Flags.alternate) {
				modCount++;
				return;
			}
		}
		if (nodeToRemove instanceof QuadNode) {
			nodeToRemove.next = freeQuadNodes;
			freeQuadNodes = nodeToRemove;
			curveCount--;
			if (!Flags.alternate) {
				modCount++;
				return;
			}
		}
		if (nodeToRemove instanceof CubicNode) {
			nodeToRemove.next = freeCubicNodes;
			freeCubicNodes = nodeToRemove;

			curveCount--;
			if (Flags.alternate) {
				closeCount--;
			}
		} else {
			closeCount--;
		}

		// mark the path as changed
		modCount++;
	}

	/**
	 * Empties the path so that it can be reused.
	 */
	public void clear() {
		// Clearing an empty path leaves modCount unchanged.
		if (tail == null)
			return;
		// The whole chain is recycled only when it holds more segments than closes plus curves.
		// For moveTo, quadTo, close that is 3 > 1 + 1. A chain of only curves and closes is
		// dropped.
		if (this.segmentCount > (this.closeCount + this.curveCount)) {
			// Hand the whole chain to the free line list; allocLineNode moves the
			// other kinds of nodes to their own lists later.

			tail.next = freeLineNodes;
			freeLineNodes = head;
		}

		// mark the path as changed
		modCount++;

		head = tail = null;
		segmentCount = 0;
		curveCount = 0;
		closeCount = 0;
		moveCount = 0;
	}

	private void linkAfter(PathNode nodeToAdd, PathNode previousNode) {
		modCount++;

		// no previous node: the new node becomes the head
		if (previousNode == null) {
			nodeToAdd.next = head;
			if (head != null) {
				head.prev = nodeToAdd;
				if (Flags.alternate) {
					tail = nodeToAdd;
				}
			} else {
				tail = nodeToAdd;
			}
			head = nodeToAdd;
			if (!Flags.alternate) {
				segmentCount++;
				return;
			}
		}

		PathNode temp = previousNode.next;
		previousNode.next = nodeToAdd;
		nodeToAdd.prev = previousNode;
		nodeToAdd.next = temp;
		if (temp != null) {
			temp.prev = nodeToAdd;
			if (Flags.alternate) {
				tail = nodeToAdd;
			}
		} else {
			tail = nodeToAdd;
		}
		segmentCount++;
	}

	private void linkBefore(PathNode nodeToAdd, PathNode nextNode) {
		// A null nextNode appends at the tail; linkAtTail bumps modCount itself.
		if (nextNode == null) {
			linkAtTail(nodeToAdd);
			if (!Flags.alternate)
				return;
		}

		modCount++;

		PathNode temp = nextNode.prev;
		nextNode.prev = nodeToAdd;
		nodeToAdd.next = nextNode;
		nodeToAdd.prev = temp;
		if (temp != null) {
			temp.next = nodeToAdd;
			if (Flags.alternate) {
				head = nodeToAdd;
			}
		} else {
			head = nodeToAdd;
		}
		segmentCount++;
	}

	private void linkAtTail(PathNode nodeToAdd) {
		// mark the path as changed
		modCount++;

		nodeToAdd.next = null;

		if (tail == null) {
			segmentCount = 1;
			head = nodeToAdd;
			if (Flags.alternate) {
				segmentCount++;
				tail.next = nodeToAdd;
				nodeToAdd.prev = tail;
			}
		} else {
			segmentCount++;
			tail.next = nodeToAdd;
			nodeToAdd.prev = tail;
		}
		tail = nodeToAdd;
	}

	/**
	 * These are the winding rules.
	 */
	public int getWindingRule() {
		return windingRule;
	}

	/**
	 * These are the winding rules.
	 */
	public void setWindingRule(int windingRule) {
		this.windingRule = windingRule;
	}

	public GeneralPath toGeneralPath(AffineTransform dest) {
		GeneralPath gp = new GeneralPath(windingRule, getSegmentCount() + 2);
		gp.append(getPathIterator(dest), false);
		return gp;
	}

	public GeneralPath toGeneralPath() {
		return toGeneralPath((AffineTransform) null);
	}

	/**
	 * This method returns a path iterator out of this path.
	 */
	public PathIterator getPathIterator(AffineTransform u) {

		// Without any transform the nodes are iterated as they are.
		if (u == null) {
			if (this.transform != null)
				return new TransformingPathIterator(head, this.transform, windingRule);
			return new NodePathIterator(head, this.windingRule);
		}

		// The stored transform is cloned so it stays unchanged. It is applied first, then u: with
		// a scale of 2 and u a translation by (10, 0), the point (1, 0) maps to (2, 0) and then to
		// (12, 0).
		if (this.transform != null) {
			AffineTransform newT = (AffineTransform) this.transform.clone();
			newT.preConcatenate(u);
			return new TransformingPathIterator(head, newT, windingRule);
		}
		return new TransformingPathIterator(head, u, windingRule);

	}

	/**
	 * This method returns a path iterator out of this path.
	 */
	public PathIterator getPathIterator(AffineTransform dest, double flatness) {
		// Flattening is only wrapped around paths with counted curves.
		if (curveCount > 0) {
			return new FlatteningPathIterator(getPathIterator(dest), flatness);
		}
		return getPathIterator(dest);
	}

	public boolean contains(Rectangle2D rect) {
		return contains(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}

	public boolean contains(Point2D point) {
		return contains(point.getX(), point.getY());
	}

	/**
	 * return false for a path without close segments
	 * 
	 */
	public boolean contains(double x, double y) {

		// Without a close segment no point is inside here. The rectangle overload below has no
		// such check and goes by the Area alone.
		if (closeCount == 0)
			return false;
		return new Area(this).contains(x, y);

	}

	public boolean contains(double x, double y, double w, double h) {
		// Each of these queries builds a new Area from a full pass over the path.
		return new Area(this).contains(x, y, w, h);
	}

	/**
	 * This method is straightforward implementation of the Java 2d getBounds
	 * method.
	 */
	public Rectangle getBounds() {
		return getBounds2D().getBounds();
	}

	/**
	 * This method is implemented by building an Area from the path and calling
	 * the getBounds2D of this area.
	 */
	public Rectangle2D getBounds2D() {
		return new Area(this).getBounds2D();
	}

	public boolean intersects(Rectangle2D rect) {
		return intersects(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}

	public boolean intersects(double x, double y, double w, double h) {
		return new Area(this).intersects(x, y, w, h);
	}
}
