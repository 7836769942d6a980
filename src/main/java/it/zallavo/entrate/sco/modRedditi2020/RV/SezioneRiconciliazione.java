/*
 * Reconciles the RV rows for every module and row in the range. Columns 008 and 013 are first set
 * to zero, so rows that are not filled in still end up with a value. For each row that exists, the
 * code checks the required columns and the coded exclusions. It then derives column 008 as 005 +
 * 006 - 007, raised to zero when negative. Column 013 is derived as 010 + 011 - 012, which is kept
 * even when negative.
 */
package it.zallavo.entrate.sco.modRedditi2020.RV;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneRiconciliazione extends Sezione {

	
	
	public SezioneRiconciliazione(Trace d,ContenutoDocumento doc, long numMaxMod,int primaRiga,int ultimaRiga)
	{
		super(d,doc,"RV",numMaxMod,primaRiga,ultimaRiga);

	}
	
	@Override
	protected void liquidaComponente() {
		long calcolato=0;
		for (int mm=1;mm<=getNumMaxMod();mm++)
		{
			String modulo=Util.formNum(8,mm);
			for (int r=primaRiga;r<=ultimaRiga;r++) {
				String riga=Util.formNum(3,r);
				
				// Runs before the row-exists test, so every row of every module gets a 008 and a
				// 013 value.
				inserisciCampo(quadro + riga +"008"+ modulo, 0.0, d.getInf().CONFERMA);
				inserisciCampo(quadro + riga +"013"+ modulo, 0.0, d.getInf().CONFERMA);
				
				if (doc.dich.esisteQuadroRigaModello(quadro,riga,modulo)) {
					//RVxx001 obbligatorio
					String codice=quadro + riga + "001" + modulo;
					if(!doc.dich.esisteCampo(codice))
						DIA(d.getInf().CONFERMA, "1016" , codice , "");
					
					//RVxx002 obbligatorio se RVxx003 diverso da "1" e da "3", da non compilare altrimenti
					codice=quadro + riga + "002" + modulo;
					if(!doc.dich.esisteCampo(codice) && L(quadro + riga + "003" + modulo) != 1 && L(quadro + riga + "003" + modulo) != 3)
						DIA(d.getInf().CONFERMA, "1016" , codice , "");
					
					if (doc.dich.esisteCampo(codice) && (L(quadro + riga + "003" + modulo) == 1 || L(quadro + riga + "003" + modulo) == 3)) 
					{
						DIA(d.getInf().CONFERMA, "3502" , codice , S(codice));
					}
					
					//RVxx007 non può superare RVxx005 + RVxx006
					codice=quadro + riga + "007" + modulo;
					// With 005 = 100, 006 = 50 and 007 = 200, the sum is 150, so 1027 is raised
					// with 150 as the limit.
					calcolato=L(quadro + riga + "005" + modulo)+L(quadro + riga + "006" + modulo);
					if (L(codice)>calcolato) {
						DIA(d.getInf().CONFERMA, "1027" , codice , S(codice) , calcolato);
					}
					
					//Variazione in riduzione RVxx008=RVxx005 + RVxx006 - RVxx007 (non negativa)
					codice=quadro + riga + "008" + modulo;
					calcolato=L(quadro + riga + "005" + modulo) + L(quadro + riga + "006" + modulo) - L(quadro + riga + "007" + modulo);
					// In that same case 008 would be -50, so 0 is stored instead.
					if (calcolato<0) calcolato=0;
					inserisciCampo(codice, calcolato, d.getInf().CONFERMA);
					controllaMoltiplicazione (codice, calcolato, d.getInf().CONFERMA, 3);
					
					//RVxx013 = RVxx010 + RVxx011 - RVxx012
					codice=quadro + riga + "013" + modulo;
					// Not clamped: with 010 = 10, 011 = 5 and 012 = 20, the code stores -5.
					calcolato=L(quadro + riga + "010" + modulo) + L(quadro + riga + "011" + modulo) - L(quadro + riga + "012" + modulo);
					inserisciCampo(codice, calcolato, d.getInf().CONFERMA);
					controllaMoltiplicazione (codice, (double) calcolato, d.getInf().CONFERMA, 3);
				}
			}
		}
	}
}
