package hw8.test;

import hw7.Campus;

import hw8.MapPanel;

import javax.swing.JScrollBar;
import javax.swing.JScrollPane;

import org.junit.Assert;
import org.junit.Test;

/**
 * Implementation tests for the map panel inside its scroll pane, as the window holds it.
 */
public class MapPanelTest {

	@Test
	public void testScrollIncrements() {
		JScrollPane pane = new JScrollPane(new MapPanel(new Campus()));
		// No window lays the pane out here, so it is sized and laid out by hand to give the
		// viewport a real extent.
		pane.setSize(800, 768);
		pane.doLayout();
		// The wheel and the arrows move by the unit, a click on the track by the visible height.
		JScrollBar bar = pane.getVerticalScrollBar();
		// Direction 1 is scrolling down.
		Assert.assertTrue(bar.getUnitIncrement(1) > 0);
		Assert.assertEquals(pane.getViewport().getExtentSize().height, bar.getBlockIncrement(1));
	}
}
