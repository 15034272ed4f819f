package app.graph.render;

import graphics.path.compute.Computable;

/**
 * Registers itself by queueing a task for this link.
 */
class PathSegmentLink extends OutputLink {
	/**
	 * Registration queues a new LinkTask on each call.
	 */
	PathSegmentLink(PathAccess pathAccess, Computable computable, int seg) {
		super(pathAccess, computable, seg);
	}

	void register() {
		// Each call adds another task, so registering twice queues two.
		tasks.add(new LinkTask(this));
	}
}
