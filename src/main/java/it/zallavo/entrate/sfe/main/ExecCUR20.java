/*
 * Stores a new instance and the CUR20 main and visual class names in inherited fields, then passes
 * the command-line arguments to go.
 */
package it.zallavo.entrate.sfe.main;

public class ExecCUR20 extends ExecControlli {

    public static void main(String args[])
    {
        self = new ExecCUR20();
        classeMain = "it.zallavo.entrate.sco.main.MCUR20";
        classeVisual = "it.zallavo.entrate.sco.main.VisualCUR20";
        go(args);
    }

}
