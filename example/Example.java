/*
 * Sets up three 80 by 50 nodes in an EditableGraph and a 400 by 300 View over it. The view gets a
 * background painter that fills a curved band, plus a grouping drop mode and an autoscroll
 * handler. A realizer configuration named moved, whose model part only prints, is registered and
 * set on node 0's realizer. Node 1 is then dragged through a GraphOwner, and nodes 0 and 2 are
 * selected before a SelectionAction runs on the view. Last, the view is painted into an image of
 * the same size.
 */
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import app.graph.render.AutoscrollHandler;
import app.graph.render.EditableGraph;
import app.graph.render.GraphOwner;
import app.graph.render.GroupingDropMode;
import app.graph.render.ModelConfig;
import app.graph.render.NodeRealizer;
import app.graph.render.Painter;
import app.graph.render.Path;
import app.graph.render.RealizerConfigRegistry;
import app.graph.render.RenderContext;
import app.graph.render.SelectionAction;
import app.graph.render.View;
import diagram.graph.Node;

/** Builds a small graph, edits it through the library and paints its view into target/example.png. */
public class Example {
    public static void main(String[] args) throws Exception {
        EditableGraph graph = new EditableGraph();
        List<Node> nodes = List.of(graph.createNode(40, 40, 80, 50), graph.createNode(200, 60, 80, 50), graph.createNode(120, 180, 80, 50));
        View view = new View(graph);
        view.setSize(400, 300);
        // The band outline arches from (20,280) through control point (200,120) to (380,280),
        // drops to (380,290), then closes back to the start; the painter fills it in light blue.
        Path path = new Path();
        path.moveTo(20, 280);
        path.quadTo(200, 120, 380, 280);
        path.lineTo(380, 290);
        path.close();
        view.addPainter(new Painter() {
            public void drawBackground(Graphics2D g, RenderContext context) {
                g.setColor(new Color(170, 200, 255));
                g.fill(path);
            }

            public void drawForeground(Graphics2D g, RenderContext context) {
            }
        });
        view.addViewMode(new GroupingDropMode());
        AutoscrollHandler autoscroll = new AutoscrollHandler();
        view.addViewMode(autoscroll);
        autoscroll.setActive(true);

        RealizerConfigRegistry configs = NodeRealizer.getConfigRegistry();
        Map map = configs.newMap();
        // The registry hands out a raw map keyed by part interface, and the cast lets the lambda
        // compile as a ModelConfig.
        map.put(ModelConfig.class, (ModelConfig) realizer -> System.out.println("configuration 'moved' applied to the realizer at " + realizer.getBounds()));
        configs.addConfiguration("moved", map);
        // Setting the configuration on node 0's realizer is what applies its model part, so the
        // message prints at this step.
        configs.setConfiguration(graph.getNodeView(nodes.get(0)), "moved");

        new GraphOwner(nodes.get(1), view).createDragHandler(view, new r.o.Point(0, 0), (byte) 0).moveTo(10, 5);
        System.out.println("dragged node 1 to " + graph.getNodeView(nodes.get(1)).getBounds() + ", view shifted by (10, 5)");

        graph.setSelected(nodes.get(0), true);
        graph.setSelected(nodes.get(2), true);
        // The processor maps each node to its index in nodes, so nodes 0 and 2, given in creation
        // order, print as [0, 2].
        graph.setSelectionProcessor(list -> System.out.println("selection processor got nodes " + list.stream().map(nodes::indexOf).toList()));
        new SelectionAction(view).actionPerformed(new ActionEvent(view, ActionEvent.ACTION_PERFORMED, "select"));

        BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.LIGHT_GRAY);
        // The background is filled first so that any area the view leaves unpainted stays gray in
        // the PNG.
        g.fillRect(0, 0, 400, 300);
        view.paint(g);
        g.dispose();
        // ImageIO.write needs the directory to exist; a directory that already exists is left as
        // it is.
        new File("target").mkdirs();
        ImageIO.write(image, "png", new File("target/example.png"));
        System.out.println("painted the view into target/example.png");
    }
}
