package com.p2p.pppp_api;

/**
 * Stand-in for the network-information struct of the PPCS P2P link library (native, vendor
 * supplied), which no registry serves. The app only creates one; it carries nothing here.
 */
public class st_PPCS_NetInfo {
}
