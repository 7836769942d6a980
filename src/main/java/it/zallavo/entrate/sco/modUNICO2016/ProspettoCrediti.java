/*
 * Recomputes and checks a six-row credit schedule, always in module 00000001. The constructor
 * turns primaRiga into six consecutive three-digit row codes. liquidaComponente zeroes row 3 and
 * then rebuilds it as row 1 minus row 2, floored at zero, raising 1018 on a mismatch. It then
 * raises 1027 when row 4 or row 5 column 002 exceeds a share of row 6.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class ProspettoCrediti extends Sezione
{
	//Variabili
		private String riga1 = "";
		private String riga2 = "";
		private String riga3 = "";
		private String riga4 = "";
		private String riga5 = "";
		private String riga6 = "";
		
	
	/**
	 * Costruttore
	 */
	public ProspettoCrediti(Trace d, ContenutoDocumento doc, String quadro, int primaRiga)
	{
		super(d, doc, quadro, primaRiga);
		// For example, primaRiga 74 gives rows 074 through 079.
		this.riga1 = Util.formNum(3,primaRiga);
		this.riga2 = Util.formNum(3,primaRiga+1);
		this.riga3 = Util.formNum(3,primaRiga+2);
		this.riga4 = Util.formNum(3,primaRiga+3);
		this.riga5 = Util.formNum(3,primaRiga+4);
		this.riga6 = Util.formNum(3,primaRiga+5);
	}
	
	/**
	 * Liquidatore
	 */
	protected void liquidaComponente()
	{
		//viene sempre liquidato solo il modulo 0001
		double comodo=0;
		
		//Controllo e calcolo sulla riga3 (riga di rilevanza del credito)
		inserisciCampo( (quadro+""+riga3+"001"+"00000001") , 0.0 );/*pulisco*/
		// Zeroing first leaves row 3 column 001 at 0 in sections that do not compute it.
		inserisciCampo( (quadro+""+riga3+"002"+"00000001") , 0.0 );/*pulisco*/
		if(primaRiga == 74){//Solo nella sezione che inizia alla riga 74 si calcola anche la colonna 001
			// Row 1 of 1000 and row 2 of 300 give 700, while row 2 of 1200 gives 0, not a negative
			// value.
			comodo = L(quadro+""+riga2+"001"+"00000001") > L(quadro+""+riga1+"001"+"00000001") ? 0: L(quadro+""+riga1+"001"+"00000001") -  L(quadro+""+riga2+"001"+"00000001");
			
			inserisciCampo( (quadro+""+riga3+"001"+"00000001") , comodo );
			if(L(quadro+""+riga3+"001"+"00000001") != comodo){
				DIA(d.getInf().CONFERMA,"1018", quadro+""+riga3+"001"+"00000001", S(quadro+""+riga3+"001"+"00000001"), comodo);
			}
		}
		
		comodo = L(quadro+""+riga2+"002"+"00000001") > L(quadro+""+riga1+"002"+"00000001") ? 0: L(quadro+""+riga1+"002"+"00000001") -  L(quadro+""+riga2+"002"+"00000001");
		inserisciCampo( (quadro+""+riga3+"002"+"00000001") , comodo );
		if(L(quadro+""+riga3+"002"+"00000001") != comodo){
			DIA(d.getInf().CONFERMA,"1018", quadro+""+riga3+"002"+"00000001", S(quadro+""+riga3+"002"+"00000001"), comodo);
		}

		//Controllo del limite di cessione rispetto alla riga6
		//Controllo su riga4
		comodo = Math.round(L(quadro+""+riga6+"002"+"00000001") * 0.005);
		// Row 4 may be up to 0.5% of row 6 plus one unit, so row 6 of 10000 gives 50, 51 passes
		// and 52 is flagged.
		if(L(quadro+""+riga4+"002"+"00000001") > (comodo+1))
			DIA(d.getInf().CONFERMA,"1027",quadro+""+riga4+"002"+"00000001",S(quadro+""+riga4+"002"+"00000001"),comodo);
		//Controllo su riga5
		comodo = Math.round(L(quadro+""+riga6+"002"+"00000001") * 0.05);
		// Same check at 5%, so row 6 of 10000 allows up to 501.
		if(L(quadro+""+riga5+"002"+"00000001") > (comodo+1))
			DIA(d.getInf().CONFERMA,"1027",quadro+""+riga5+"002"+"00000001",S(quadro+""+riga5+"002"+"00000001"),comodo);
			
	}
}
