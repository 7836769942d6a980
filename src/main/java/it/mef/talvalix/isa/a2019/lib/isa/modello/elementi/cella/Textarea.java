/*
 * Input cell element adding nothing beyond AElementoCellaInputBase except its type.
 */
package it.mef.talvalix.isa.a2019.lib.isa.modello.elementi.cella;

public class Textarea extends AElementoCellaInputBase {

}
