// Stand-in for Minecraft 1.20.1: GoalSelector; it holds the goals, and there is no AI to run them.
package net.minecraft;

import java.util.Map;
import java.util.TreeMap;

public class class_1355 {
    private final Map<Integer, class_1352> goals = new TreeMap<>();

    public void method_6277(int priority, class_1352 goal) {
        goals.put(priority, goal);
    }
}
