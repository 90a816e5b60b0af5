/*
 * Horizontal paging scroll pane: items sit side by side in a single-row table, and after the user
 * stops dragging or flinging, the view snaps to centre one item. act() arms a snap while the view
 * is moving and performs it on the first frame after movement ends. setWidth() sizes the cells to
 * one page each.
 */
package com.quavotec.jungle.motorbike.racing.widget;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;

public final class PagedScrollPane extends ScrollPane {
    private Table content;
    private boolean snapPending = false;

    public PagedScrollPane() {
        super(null);
        content = new Table();
        // Items are 50 units apart until resetSpacing() sets the spacing to zero.
        content.defaults().space(50);

        super.setWidget(content);
    }

    public void addItem(Actor item) {
        // Each item stretches to the table's full height. Only cells present when setWidth() runs
        // get the page width, so an item added afterwards keeps its own width until the next
        // setWidth() call.
        content.add(item).expandY().fillY();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (snapPending) {
            if (isPanning() || isDragging() || isFlinging()) {
                return;
            }
            // The flag is cleared before the end checks, so stopping at either end drops the snap
            // instead of retrying it.
            snapPending = false;
            float scrollX = getScrollX();
            float maxX = getMaxX();
            float width = getWidth();

            // At or beyond either end, the pane stays where it stopped.
            if (scrollX >= maxX || scrollX <= 0) {
                return;
            }
            float actorWidth = 0;
            float actorX = 0;
            Array<Actor> items = content.getChildren();
            if (items.size > 0) {
                // Snap to the first item whose middle lies right of the scroll position.
                for (Actor item : items) {
                    actorX = item.getX();
                    actorWidth = item.getWidth();
                    if (scrollX < actorX + actorWidth * 0.5) {
                        break;
                    }
                }

                // Centres the chosen item: with width 800 and an item at x 900 that is 300 wide,
                // scrollX becomes 900 - 250 = 650, then is clamped to 0..maxX. If no item's middle
                // lies past the scroll position, the loop ends on the last item and that one is
                // centred.
                scrollX = actorX - (width - actorWidth) / 2;
                setScrollX(MathUtils.clamp(scrollX, 0, maxX));
            }
        } else {
            if (isPanning() || isDragging() || isFlinging()) {
                snapPending = true;
            }
        }
    }

    @Override
    public void setWidth(float width) {
        super.setWidth(width);
        if (content != null) {
            Array<Cell> cells = content.getCells();
            for (Cell cell : cells) {
                cell.width(width);
            }
            content.invalidate();
        }
    }

    /**
     * Zeroes both the default spacing for new cells and the spacing of existing ones, then
     * invalidates the table so the next layout applies it.
     */
    public void resetSpacing(float value) {
        if (content != null) {
            content.defaults().space(0);
            Array<Cell> cells = content.getCells();
            for (Cell cell : cells) {
                cell.space(0);
            }
            content.invalidate();
        }
    }
}
