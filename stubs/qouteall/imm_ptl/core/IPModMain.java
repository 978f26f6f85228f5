// Stand-in for Immersive Portals' main class, whose presence tells the mod that Immersive Portals is loaded.
package qouteall.imm_ptl.core;

public class IPModMain {
}
