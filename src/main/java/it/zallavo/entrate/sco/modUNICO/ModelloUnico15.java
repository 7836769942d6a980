package it.zallavo.entrate.sco.modUNICO;

/**
 * Base of the UNICO 2015 models (ModelloU6015, ModelloU6115). The 2015 programs run on the 2016
 * driver (<code>modUNICO2016.MainUnico</code>), which handles its model as a
 * {@link ModelloUnico16}; this base differs from it only in its year, which (from the class names
 * of the models built on it) selects the 2015 record layouts and control tables.
 */
public abstract class ModelloUnico15 extends ModelloUnico16 {
}
