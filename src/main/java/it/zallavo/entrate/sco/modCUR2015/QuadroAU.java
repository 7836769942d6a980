package it.zallavo.entrate.sco.modCUR2015;

import it.zallavo.entrate.dic.common.v4.BaseTelem;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class QuadroAU extends Quadro implements ConstantCUR15{

	@Override
	protected void liquidaComponente() {
		
		// A "1" confirmation flag downgrades the confirmable checks to gravity 8 and shifts each
		// message code by 100, e.g. 5063 becomes 5163.
		String flagConferma = doc.dich.prendiValoreCampo(d.getInf().currentSystem == 1 ? "DA99900600000001" : "AU99900600000001");
		int codError = flagConferma.equals("1")?8:d.getInf().CONFERMA;
		int codMessErr = codError == d.getInf().CONFERMA ? 0 : 100;

		String valueCfPerc = doc.dich.prendiValoreCampo(d.getInf().currentSystem == 1 ? "DA99900100000001" : "DA00200100000001").trim();
		String riga = "001";	
		boolean assistenza = d.getInf().currentSystem == 0;
			
		if(assistenza && S("DA99900500000001").trim().equals("A") && doc.dich.esisteQuadro(quadro)){
			DIA(d.getInf().BLOCCANTE_NO_BP,"7024","","","","",valueCfPerc);
		}
		
		// Column 4 is required unless column 1 is X or Y or column 23 is present.
		if(!S(quadro+riga+"001"+"00000001").equals("X")
		&& !S(quadro+riga+"001"+"00000001").equals("Y")
		&& !doc.dich.esisteCampo(quadro,riga,"023","00000001")
		&& !doc.dich.esisteCampo(quadro,riga,"004","00000001")
		)DIA(codError,""+(5063+codMessErr),quadro+riga+"004"+"00000001","","","",valueCfPerc);
		
		double somma, sommaCol7 = 0.0;

		// Modules are numbered from 1 with an 8-digit key, e.g. 3 becomes "00000003"; missing
		// modules are skipped and add nothing to the column 7 total.
		for(int indmod = 1;indmod <= doc.dich.maxModuliDaQuadro(quadro);indmod++){
			String modulo = Util.formNum(8, indmod);
			
			if(doc.dich.esisteModulo(modulo)){				
				if(doc.dich.esisteCampo(quadro,riga,"002",modulo) && L(quadro+riga+"002"+modulo) > 2014)
					DIA(d.getInf().BLOCCANTE_NO_BP,"5061",quadro+riga+"002"+modulo,"","","",valueCfPerc);

				if(doc.dich.esisteCampo(quadro,riga,"007",modulo) && !doc.dich.esisteCampo(quadro,riga,"006",modulo))
					DIA(codError,""+(5065+codMessErr),quadro+riga+"006"+modulo,"","","",valueCfPerc);
				 
				sommaCol7 = sommaCol7 + D(quadro+riga+"007"+modulo);
			}
		}

		// il totale del credito iniziale della col 4 derivante dagli
		// anni successivi (se presente) meno l'importo scomputato col.5 meno la
		// sommatoria della colonna 7 DEVE essere coerente con il corrispondente
		// importo in colonna 8
		
		somma = D(quadro+riga+"005"+"00000001") + sommaCol7;
		
		// verifica che l'importo  comunicato in colonna 5 piu' la sommatoria
		// di colonna 7 non sia maggiore dell'importo di colonna 4
		
		if(somma > (D(quadro+riga+"004"+"00000001") + 1))
			DIA(codError,""+(5064+codMessErr),quadro+riga+"004"+"00000001","","","",valueCfPerc);

		// cmq effettua l'operazione di controllo anche se prima ha rilevato incoerenze
		
		somma = D(quadro+riga+"004"+"00000001") - D(quadro+riga+"005"+"00000001") - sommaCol7;
		
		// Only the assistance system writes column 8; negative balances are clamped to zero,
		// e.g. 100 - 80 - 40 stores 0.
		if(assistenza) {
			if(somma > 0)
				inserisciCampoConVirgola(quadro+riga+"008"+"00000001",somma);
			else
				inserisciCampoConVirgola(quadro+riga+"008"+"00000001",0.0);
		}

		// The other system compares the declared column 8 with the recomputed balance.
		if(d.getInf().currentSystem == 1 && 
				isDiffMaggioreDi2(D(quadro+riga+"008"+"00000001"),somma)
		  )
			DIA(d.getInf().BLOCCANTE_NO_BP,"5066",quadro+riga+"008"+"00000001","","","",valueCfPerc);
		
		// la sommatoria delle colonne 9 e 10 deve risultare minore o uguale
		// all'importo di colonna 8
		
		somma = D(quadro+riga+"009"+"00000001") + D(quadro+riga+"010"+"00000001");
		if(somma > (D(quadro+riga+"008"+"00000001") + 1))
			DIA(d.getInf().BLOCCANTE_NO_BP,"5067",quadro+riga+"009"+"00000001","","","",valueCfPerc);

		// l'importo di colonna 11 deve risultare minore o uguale alla
		// sommatoria degli importi delle colonne 9 e 10
		
		somma = D(quadro+riga+"009"+"00000001") + D(quadro+riga+"010"+"00000001");
		if(D(quadro+riga+"011"+"00000001") > (somma + 1))
			DIA(d.getInf().WARNING_CONTROLLI,"5068",quadro+riga+"011"+"00000001","","","",valueCfPerc);

		
		// se la colonna 1 non vale "N" le colonne 12, 13, 15 e 16
		// non devono essere compilate

		if(!S(quadro+riga+"001"+"00000001").trim().equals("N")){
			if(doc.dich.esisteCampo(quadro,riga,"012","00000001")) DIA(codError,""+(5069+codMessErr),quadro+riga+"012"+"00000001","","","",valueCfPerc);
			if(doc.dich.esisteCampo(quadro,riga,"013","00000001")) DIA(codError,""+(5070+codMessErr),quadro+riga+"013"+"00000001","","","",valueCfPerc);
			if(doc.dich.esisteCampo(quadro,riga,"015","00000001")) DIA(codError,""+(5072+codMessErr),quadro+riga+"015"+"00000001","","","",valueCfPerc);
			if(doc.dich.esisteCampo(quadro,riga,"016","00000001")) DIA(codError,""+(5073+codMessErr),quadro+riga+"016"+"00000001","","","",valueCfPerc);
		} 
		
		// quanto indicato in colonna 14 deve essere congruente
		// con la sommatoria delle colonne 12 e 13 (indipendentemente dalla
		// scelta effettuata)
		
		somma = D(quadro+riga+"012"+"00000001") + D(quadro+riga+"013"+"00000001");
		if(D(quadro+riga+"014"+"00000001") > (somma + 1))
			DIA(d.getInf().WARNING_CONTROLLI,"5071",quadro+riga+"014"+"00000001","","","",valueCfPerc);

		// quanto indicato in colonna 17 deve essere congruente
		// con la sommatoria delle colonne 15 e 16 (indipendentemente dalla
		// scelta effettuata)
		
		somma = D(quadro+riga+"015"+"00000001") + D(quadro+riga+"016"+"00000001");
		if(D(quadro+riga+"017"+"00000001") > (somma + 1))
			DIA(d.getInf().WARNING_CONTROLLI,"5074",quadro+riga+"017"+"00000001","","","",valueCfPerc);
		
		// Runs last so the confirmation-flag checks see the fields after column 8 has been
		// written.
		Sezione sez = new VerificaFlagConferma(d,doc,"AU");
		sez.liquida();
	}

	public static boolean isDiffMaggioreDi2(double a,double b){
		return Math.abs(a-b)>2;
	}
	
	@Override
	protected void preliquidaComponente() {
		
	}

	public QuadroAU(Trace d, ContenutoDocumento doc,String quadroDaLiquidare) {
		super(d, doc, "AU",quadroDaLiquidare);
	}

}
