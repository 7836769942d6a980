package it.zallavo.entrate.sco.modUNICOSE;

/**
 * Modello Unico Enti non commerciali 2013: the 2012 model and liquidator (the 2013 LiquidatoreU61
 * calls 2013 quadri in no file); year and tables (U6113_*) come from the class name.
 */
public class ModelloU6113 extends ModelloU6112 {

    /**
     * Only the version differs; everything else, including the 2012 liquidator, is inherited from
     * ModelloU6112.
     */
    @Override
    protected String getVersione() {
        return "1.0.5";
    }
}
