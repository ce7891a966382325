/*
 * Collects every descendant view that has an id, scanning breadth-first with a queue of view
 * groups, so results come level by level.
 */
package com.cyvirel.view.mylibrary.util;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ViewUtil {

    /**
     * 获取有ID的View 广度优先算法。
     *
     * @param view 根视图
     */
    public static List<View> getChildViewWithId(View view) {
        List<View> viewsWithId = new ArrayList<>();
        // A null or non-group root gives an empty list, and the root itself is never added, only
        // its descendants.
        if (view != null && view instanceof ViewGroup) {
            ViewGroup root = (ViewGroup) view;
            LinkedList<ViewGroup> traversalQueue = new LinkedList<>();
            // 第一步 根元素（root）先进入队列traversalQueue
            traversalQueue.add(root);
            while (!traversalQueue.isEmpty()) {
                // traversalQueue.removeFirst()用于移除链表的第一个节点，并返回该节点的值
                // 第二步 移除traversalQueue对头元素，判断该元素是否有子元素，将子元素依次入队
                ViewGroup group = traversalQueue.removeFirst();
                for (int i = 0; i < group.getChildCount(); i++) {
                    View child = group.getChildAt(i);
                    if (child instanceof ViewGroup) {
                        // A nested group is queued for a later pass and is also added below if it
                        // has an id. Example: root holding A (id) and group G (no id), with G
                        // holding B (id), gives [A, B].
                        traversalQueue.addLast((ViewGroup) (group.getChildAt(i)));
                    }

                    // 可在这里将ID不为NO_ID的视图提取出来
                    if (child.getId() != View.NO_ID) {
                        viewsWithId.add(child);
                    }
                }
            }
        }
        return viewsWithId;
    }
}
