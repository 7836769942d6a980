package it.zallavo.entrate.sco.modRSP2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Workflow di liquidazione della sezione: Comunicazioni Paese
 */
public class SezioneComunicazioniPaese extends Sezione {
	
	int rc;
	
	public SezioneComunicazioniPaese(Trace d, ContenutoDocumento doc, String quadro, int primaRiga,int rc) {
		super(d, doc, quadro,primaRiga);
		this.rc=rc;
	}

	@Override
	protected void preliquidaComponente() {
		
		
	}

	@Override
	protected void liquidaComponente() {

		// campi la cui compilazione, in assenza della colonna A, richiede i campi societari
	    
		String[] campiObbligoQuardo = {
				this.quadro + this.primaRiga + "00B",
				this.quadro + this.primaRiga + "00C",
				this.quadro + this.primaRiga + "00D",
				this.quadro + this.primaRiga + "00E",
				this.quadro + this.primaRiga + "00F",
				this.quadro + this.primaRiga + "00G",
				this.quadro + this.primaRiga + "001",
				this.quadro + this.primaRiga + "002",
				this.quadro + this.primaRiga + "003",
				this.quadro + this.primaRiga + "004",
				this.quadro + this.primaRiga + "005",
				this.quadro + this.primaRiga + "006",
				this.quadro + this.primaRiga + "007",
				this.quadro + this.primaRiga + "008",
				this.quadro + this.primaRiga + "00H" };
		
		
		// The company fields; column 004 is deliberately excluded, even though it appears in
		// campiObbligoQuardo.
		String[] campiSoc = { this.quadro + this.primaRiga + "001",

				this.quadro + this.primaRiga + "002",
				this.quadro + this.primaRiga + "003",

				this.quadro + this.primaRiga + "005",
				this.quadro + this.primaRiga + "006",
				this.quadro + this.primaRiga + "007" };

		// - mettere DI e/o DR nel caso in cui piu' colonne A, B, C, D, E risultino tra
		// loro contemporaneamente valorizzate;

		char valoreAE = 0;

		// The first of columns A to E that is present is remembered; every later one present
		// raises 5245.
		for (char c = 'A'; c <= 'E'; c++) {

			// Builds the column as a three-character code to match the other field codes, e.g.
			// "00A" for column A.
			String colonna = Util.formNum(3, String.valueOf(c));

			if (doc.getDich().esisteCampo(this.quadro + this.primaRiga + colonna + "00000001")) {

				if (valoreAE != 0)
					DIA(rc, "5245", this.quadro + this.primaRiga + colonna + "00000001", "", "");
				else
					valoreAE = c;
			}

		}
		/**
		 *  - mettere DI e/o DR nel caso in cui piu' colonne A, F, G, H risultino tra loro
		 * contemporaneamente valorizzate; l'errore e' segnalato sulle colonne F, G, H
		 */
		char[] cSet = { 'A', 'F', 'G', 'H' };

		// Column A seeds the check without being flagged itself, so F, G or H filled together
		// with A raises 5246.
		char valoreAH = (valoreAE == 'A') ? valoreAE : 0; // colonna A in B

		for (char c : cSet) {

			String colonna = Util.formNum(3, String.valueOf(c));

			if (doc.getDich().esisteCampo(this.quadro + this.primaRiga + colonna + "00000001")) {

				// Column A never raises 5246, even when it is filled alongside other columns.
				if (valoreAH != 0 && c!='A')
					DIA(16, "5246", this.quadro + this.primaRiga + colonna + "00000001","","");
				else
					valoreAH = c;

			}

		}
		

		/**
		 * colonna 2 (non cancellare il quadro): mettere DR nel caso in cui la colonna da 3 in poi, comprese le colonne DE e SC non risulti valorizzata.
		 * colonna 2 (barrare la casella): mettere DI e/o DR nel caso in cui la colonna da 3 in poi, comprese le colonne DE e SC, risulti valorizzata.
		 */
		
        if(doc.dich.esisteCampo(this.quadro + this.primaRiga + "00A" + "00000001"))
		{
			// When column A is ticked, no company field may be present.
			if (controllaEsistenzaDiAlmenoUnCampo("00000001", campiSoc) )
			DIA(16, "5247", this.quadro + this.primaRiga + "00A" + "00000001", this.quadro + this.primaRiga + "00A" + "00000001",
					this.quadro + this.primaRiga + "00A" + "00000001");
		} 
		else
		{
			// When column A is absent, filling any of the listed fields requires every company
			// field, and each missing one raises 5248.
			if (controllaEsistenzaDiAlmenoUnCampo("00000001", campiObbligoQuardo))
			{
				for (String campo : campiSoc)
				{
					if(!doc.dich.esisteCampo(campo+"00000001"))
						DIA(16, "5248", campo+"00000001", S(campo+"00000001"),campo+"00000001");
				}
				return;
			}
		}
	}
}
