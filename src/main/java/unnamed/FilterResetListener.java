/*
 * On any action event, runs each held ActionHandler in the vector's order.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/** Fills a report's filters anew: runs each of its actions. */
public final class FilterResetListener
implements ActionListener {
    /**
     * The vector is held by reference, so handlers its owner adds later also run.
     */
    private Vector<ActionHandler> actions;

    public FilterResetListener(Vector<ActionHandler> actions) {
        this.actions = actions;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        for (ActionHandler action : actions) {
            action.execute();
        }
    }
}
