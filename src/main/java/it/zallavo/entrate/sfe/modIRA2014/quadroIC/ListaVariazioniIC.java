/*
 * Declares the generic variation list for quadro IC; both constructors only forward to
 * ListaVariazioni and nothing is overridden, so liquidation follows the base class.
 */
package it.zallavo.entrate.sfe.modIRA2014.quadroIC;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA2014.ListaVariazioni;

public class ListaVariazioniIC extends ListaVariazioni
{
  public ListaVariazioniIC(final Trace d_in, final ContenutoDocumento doc_in,
                           final String quadro_in, final int primaRiga_in, final int ultimaRiga_in,
                           final boolean voceMultipla_in)
  {
    // The shorter form passes no suffix, limit flag or starting amount; the second adds the fixed
    // suffix 00000001 with the caller's limit flag and starting amount.
    super(d_in, doc_in, quadro_in, primaRiga_in, ultimaRiga_in, voceMultipla_in, true, true);
  }

  //costruttore con flag limite var1Var2 e importo di partenza
  public ListaVariazioniIC(final Trace d_in, final ContenutoDocumento doc_in, final String quadro_in,
                           final int primaRiga_in, final int ultimaRiga_in,
                           final boolean voceMultipla_in, final boolean verificaLimiteAltreVar_in,
                           final long maggioriRicavi_in)
  {
    super(d_in, doc_in, quadro_in, primaRiga_in, ultimaRiga_in, voceMultipla_in, "00000001", verificaLimiteAltreVar_in,
          maggioriRicavi_in, true, true);
  }
}
