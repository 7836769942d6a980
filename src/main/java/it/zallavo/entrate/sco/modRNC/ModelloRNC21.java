package it.zallavo.entrate.sco.modRNC;

/**
 * Redditi ENC 2021: the 2020 model with its 2020 liquidator (as ModelloRSC21 takes the 2020 SC
 * one); the year, and so the RNC21 tables, comes from the last two characters of the class name.
 */
public class ModelloRNC21 extends ModelloRNC20 {
}
