/*
 * Copies four totals from quadro EC into row nRiga of quadro RF and checks them. RF columns 001 to
 * 004 take EC column 002 from rows ultima_riga_sez1, ultima_riga_sez2, ultima_riga_sez3 and the
 * row after ultima_riga_sez3. A mismatch reports diagn as BLOCCANTE_NO_BP.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Riga;

public class ComponentiEC extends Riga 
{
	/**
	 * rc is only read when ASSISTENZA is set, and any value other than 4 switches the diagnostic.
	 */
	protected  int rc; 
	protected int ultima_riga_sez1;
	protected  int ultima_riga_sez2;
	protected int ultima_riga_sez3;

	public ComponentiEC(Trace d, ContenutoDocumento doc, String quadro, int nRiga,
			int ultima_riga_sez1,int ultima_riga_sez2,int ultima_riga_sez3, int rc) 
	{
		super(d, doc, quadro, nRiga);
		this.ultima_riga_sez1 = ultima_riga_sez1;
		this.ultima_riga_sez2 = ultima_riga_sez2;
		this.ultima_riga_sez3 = ultima_riga_sez3;
		this.rc = rc;
	} 
	@Override
	protected void liquidaComponente() 
	{
		String diagn="1017";
		String RFcol1="001";
		String RFcol2="002";
		String RFcol3="003";
		String RFcol4="004";
		// With ASSISTENZA set and rc 3, diagn becomes 5508; with rc 4, or with ASSISTENZA off, it
		// stays 1017.
		if (d.getInf().ASSISTENZA)
		{
			if (rc!=4)
				diagn = "5508";
		}

		String colonna = "002"; 

		String codice = "RF"+Util.formNum(3,nRiga)+ RFcol1 + "00000001";          
		long calcolato = L("EC"+Util.formNum(3, ultima_riga_sez1)+colonna+"00000001");        	

		// Under 5508 the RF field is not overwritten, so the declared value is compared with the
		// EC total and any difference is reported. Under 1017 the total is written before the
		// comparison.
		if(!diagn.equals("5508"))  //Assist.
		inserisciCampo(codice,calcolato);

		if (L(codice) != calcolato) 
		{ 
			DIA(d.getInf().BLOCCANTE_NO_BP,diagn,codice,S(codice),calcolato);
		}

		codice = "RF"+Util.formNum(3,nRiga)+ RFcol2 + "00000001";          
		calcolato = L("EC"+Util.formNum(3, ultima_riga_sez2)+colonna+"00000001");        	

		if(!diagn.equals("5508"))  //Assist.
		inserisciCampo(codice,calcolato);

		if (L(codice) != calcolato) 
		{ 
			DIA(d.getInf().BLOCCANTE_NO_BP,diagn,codice,S(codice),calcolato);
		}

		codice = "RF"+Util.formNum(3,nRiga)+ RFcol3 + "00000001";          
		calcolato = L("EC"+Util.formNum(3, ultima_riga_sez3)+colonna+"00000001");        	

		if(!diagn.equals("5508"))  //Assist.
		inserisciCampo(codice,calcolato);

		if (L(codice) != calcolato) 
		{ 
			DIA(d.getInf().BLOCCANTE_NO_BP,diagn,codice,S(codice),calcolato);
		}

		codice = "RF"+Util.formNum(3,nRiga)+ RFcol4 + "00000001";          
		// The fourth column reads the row just past the last row of the third section.
		calcolato = L("EC"+Util.formNum(3, ultima_riga_sez3+1)+colonna+"00000001");        	

		if(!diagn.equals("5508"))  //Assist.
		inserisciCampo(codice,calcolato);

		if (L(codice) != calcolato) 
		{ 
			DIA(d.getInf().BLOCCANTE_NO_BP,diagn,codice,S(codice),calcolato);
		}

	}

}
