/*
 * For each module up to getNumMaxMod() and each row from primaRiga to ultimaRiga, derives field
 * 005 as field 002 plus 003 minus 004, floored at zero. It first raises confirm diagnostic 5553
 * when 004 exceeds 002 plus 003. Field 005 is zeroed on every row beforehand, so rows missing from
 * a module still end with zero.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class ValoriFiscaliSocietaAgricole extends Sezione {
	public ValoriFiscaliSocietaAgricole (Trace d, ContenutoDocumento doc, String quadro, long numMod, int primaRiga,  int ultimaRiga)
	{
	  super(d,doc, quadro, numMod, primaRiga,  ultimaRiga);
   }
	
  protected void liquidaComponente()
	{
		long calcolato = 0;
    for(int mm = 1; mm <= getNumMaxMod(); mm++) {
			String modulo = Util.formNum(8, mm);

			for (int r=primaRiga; r<=ultimaRiga; r++) {
				String riga = Util.formNum(3, r);

				// inizializzazione campo reddito IRAP
				inserisciCampo(quadro+riga+"005"+modulo, 0.0);

				if (doc.dich.esisteQuadroRigaModello(quadro,riga,modulo)) {
					// controllo relativo alla deduzione della svalutazione crediti
					String codice = quadro+riga+"004"+modulo;
					calcolato = L(quadro+riga+"002"+modulo)+L(quadro+riga+"003"+modulo);
					if (L(codice)>calcolato) {
						DIA(d.getInf().CONFERMA, "5553", codice, S(codice), calcolato);
					}

					// reddito IRAP liquidato
					codice = quadro+riga+"005"+modulo;
					// Example: 002 = 1000, 003 = 200 and 004 = 1500 raise 5553 with 1200 above,
					// then give -300 here, which is stored as 0.
					calcolato = L(quadro+riga+"002"+modulo)+L(quadro+riga+"003"+modulo)-L(quadro+riga+"004"+modulo);
					if (calcolato<0) {
						calcolato=0;
					}
					inserisciCampo(codice, calcolato);
	
					// reddito IRAP - controlli
					controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA, 3);					
				}
			}
		}
	}
}
