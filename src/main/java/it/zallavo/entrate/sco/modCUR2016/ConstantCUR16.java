/*
 * Empty interface for the 2016 CUR package, declaring no constants or methods.
 */
package it.zallavo.entrate.sco.modCUR2016;

public interface ConstantCUR16 {
}
