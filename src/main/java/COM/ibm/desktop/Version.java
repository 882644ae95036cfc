package COM.ibm.desktop;

/**
 * Build version, read by ComponentController when it is loaded. Version 0 is an evaluation
 *   build: its evaluation notice shows at every start.
 */
 
class Version {

static final int fgVersion = 0;
}
