package it.zallavo.entrate.sco.modRSP2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/** La classe gestisce la sezione delle comunicazioni relative ai paesi **/
@SuppressWarnings("nls")
public class SezioneComunicazioniPaese extends Sezione {
	int rc;
	
	public SezioneComunicazioniPaese(Trace trace, ContenutoDocumento doc, String quadro, int primaRiga, int rc) {
		super(trace, doc, quadro, primaRiga);
		this.rc=rc;
	}
	
	@Override
	protected void preliquidaComponente() {
		// Nulla...
	}


	@Override
	protected void liquidaComponente() {
		
		// Campi la cui presenza rende obbligatori i campi 001, 002, 003, 005, 006 e 007

		String campiObbligoQuardo[]=
			{
					quadro+primaRiga+"00B",
					quadro+primaRiga+"00C",
					quadro+primaRiga+"00D",
					quadro+primaRiga+"00E",
					quadro+primaRiga+"00F",
					quadro+primaRiga+"00G",
					quadro+primaRiga+"001",
					quadro+primaRiga+"002",
					quadro+primaRiga+"003",
					quadro+primaRiga+"004",
					quadro+primaRiga+"005",
					quadro+primaRiga+"006",
					quadro+primaRiga+"007",
					quadro+primaRiga+"008",
					quadro+primaRiga+"00H",
			};
		
		String campiSoc[]=
			{
					quadro+primaRiga+"001",
					quadro+primaRiga+"002",
					quadro+primaRiga+"003",
					quadro+primaRiga+"005",
					quadro+primaRiga+"006",
					quadro+primaRiga+"007"
			};
			
		// A, B, C, D, E si escludono tra di loro
		String Asset=null;

		// Columns A to E are checked in order; the first one present wins and every later one
		// present raises 5245 with the caller's return code.
		for (char col='A';col<='E';col++) {
			String colonna=Util.formNum(3, String.valueOf(col));
			if (doc.getDich().esisteCampo(quadro+primaRiga+colonna+"00000001")) {
				if (Asset!=null) {
					DIA(rc, "5245",quadro+primaRiga+colonna+"00000001","","");
				} else {
					Asset=String.valueOf(col); 
				}
			}
		}
		
		// A, F, G, H si escludono tra di loro
		char cSet[]= {'A','F','G','H'};
		// Only a previously found A carries over, so B to E never conflict with F, G or H.
		Asset=("A".equals(Asset)) ? "A" : null;
		for (char col:cSet) {
			String colonna=Util.formNum(3, String.valueOf(col));
			if (doc.getDich().esisteCampo(quadro+primaRiga+colonna+"00000001")) {
				// A never conflicts with itself here, but a later F, G or H is flagged whenever
				// any earlier column of this set was found.
				if (Asset!=null && col!='A') {
					DIA(16, "5246",quadro+primaRiga+colonna+"00000001","","");
				} else {
					Asset=String.valueOf(col); 
				}
			}
		}
		
		// Se è valorizzato il campo 00A, i campi 001, 002, 003, 005, 006 e 007 non sono previsti
		if (doc.dich.esisteCampo(quadro+primaRiga+"00A"+"00000001")) {
			// With 00A present, any one of the six social fields is enough to raise 5247.
			if (controllaEsistenzaDiAlmenoUnCampo("00000001", campiSoc)) {
				DIA(16, "5247",quadro+primaRiga+"00A"+"00000001",quadro+primaRiga+"00A"+"00000001",quadro+primaRiga+"00A"+"00000001");
			}
		} else {
			// Se è valorizzato almeno uno dei campi previsti, i campi 001, 002, 003, 005, 006 e 007 sono obbligatori
			if (controllaEsistenzaDiAlmenoUnCampo("00000001", campiObbligoQuardo)) {
				// Each missing mandatory field gets its own 5248, so several diagnostics can come
				// from one row.
				for (String campo:campiSoc) {
					if (!doc.dich.esisteCampo(campo+"00000001")) {
						DIA(16, "5248",campo+"00000001",S(campo+"00000001"),campo+"00000001");
					}	
				}
			}
		}
	}
}
