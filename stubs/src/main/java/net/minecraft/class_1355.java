// Stand-in for Minecraft 1.20.1: GoalSelector; it holds the goals by priority, and there is no AI to run them.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1355 {
    private final Map<class_1352, Integer> goals = new LinkedHashMap<>();

    public void method_6277(int priority, class_1352 goal) {
        goals.put(goal, priority);
    }
}
