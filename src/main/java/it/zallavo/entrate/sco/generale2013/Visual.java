package it.zallavo.entrate.sco.generale2013;

import it.zallavo.entrate.sco.generale2012.VisualOld;

/**
 * The listing of the 2013 flat-record programs under the name the console (dic.applet.JwsConsole)
 * starts after the check: the viewer of the 2012/2013 flat programs, whose main it inherits.
 */
public class Visual extends VisualOld {
}
