// Stand-in for Immersive Portals' main class.
package qouteall.imm_ptl.core;

public class IPModMain {}
