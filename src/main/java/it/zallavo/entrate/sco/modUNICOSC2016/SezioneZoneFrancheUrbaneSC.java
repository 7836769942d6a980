/*
 * Declares an empty deprecated class with no fields or methods.
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

@Deprecated
public class SezioneZoneFrancheUrbaneSC
{
}
