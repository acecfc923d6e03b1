// Stand-in for Minecraft 1.20.1: BlockView, what block states are read from.
package net.minecraft;

/**
 * Declares no methods here, unlike Minecraft's, which declares getBlockState and more.
 */
public interface class_1922 {
}
