/*
 * Checks the consistency of one row: a code in column 1 and an amount in column 2 of module 1, an
 * exemption type and exempt income in columns 3 and 4 of every module, and a further amount in
 * column 5. Every check depends on whether the taxpayer has income from work. A caller can pass
 * this flag, or the shorter constructor derives it from DatiLavoroDipAssimilati. Without such
 * income, the mere presence of the row triggers 1239.
 */
package it.zallavo.entrate.sco.pf2017;

import it.zallavo.entrate.sco.calcolo2017.DatiLavoroDipAssimilati;
import it.zallavo.entrate.sco.calcolo2017.costanti.RedditiLavoro;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

@SuppressWarnings("serial")
public class BonusIrpef extends Liquidatore implements RedditiLavoro{
	
	/**
	 * Holds the row number already formatted for field codes, not the raw int.
	 */
	private String riga;
	private String quadro;
	private boolean presenzaRedditiDaLavoro;

	public static final int CODICE_EROGATO = 1;
	public static final int CODICE_NON_EROGATO = 2;
	
	public BonusIrpef (Trace d, ContenutoDocumento doc, String quadro, int riga, boolean presenzaRedditiDaLavoro){
		super(d, doc);
		
		this.riga = Util.formNum(3,riga);
		this.quadro = quadro;
		this.presenzaRedditiDaLavoro=presenzaRedditiDaLavoro;
	}
	
	public BonusIrpef(Trace d, ContenutoDocumento doc, String quadro, int riga) {
		this(d,doc,quadro,riga, new DatiLavoroDipAssimilati(doc).presenzaRedditiDaLavoro(quadro));
	}

	@Override
	protected void liquidaComponente() {
		int valoreCodice;
		long valoreImporto;
		if (presenzaRedditiDaLavoro){
			// Columns 1 and 2 are read only from module 1, and the code read here is reused by
			// every later check.
			String campoCodice = quadro + riga + Util.formNum(3, 1) + "00000001";
			String campoImporto = quadro + riga + Util.formNum(3, 2) + "00000001";
			valoreCodice = I(campoCodice);
			valoreImporto = L(campoImporto);
			if (valoreCodice==0)
				DIA(d.getInf().BLOCCANTE_NO_BP,"1229",campoCodice,"");
			
			// A positive amount conflicts with CODICE_NON_EROGATO (1236) and is flagged above 960
			// (1238). A zero or negative amount conflicts with CODICE_EROGATO (1237).
			if (valoreImporto>0l){
				String stringaImporto=String.valueOf(valoreImporto);
					
				if (valoreCodice==CODICE_NON_EROGATO)
				DIA(d.getInf().BLOCCANTE_NO_BP,"1236",campoImporto,stringaImporto);
				
				if (valoreImporto>960l)
					DIA(4,"1238",campoImporto,stringaImporto);
		
			}
			else
				if (valoreCodice==CODICE_EROGATO)
					DIA(d.getInf().BLOCCANTE_NO_BP,"1237",campoImporto,"");

			// Columns 3 and 4 must be filled together in each module, and either one needs a
			// non-zero code in column 1. If the quadro has no modules, the loop is skipped.
			for (int indmod = 1; indmod <= doc.getMaxModulo(quadro); indmod++) {
				String modulo = Util.formNum(8, indmod);
				String campoTipoEsenzione = quadro + riga + Util.formNum(3, 3) + modulo;
				String campoRedditoEsente = quadro + riga + Util.formNum(3, 4) + modulo;
				int valoreTipoEsenzione = I(campoTipoEsenzione); 
				long valoreRedditoEsente = L(campoRedditoEsente);
				
				// tipo esenzione
				if (valoreTipoEsenzione!=0){
					if (valoreRedditoEsente==0l)
						DIA(d.getInf().BLOCCANTE_NO_BP,"1244",campoTipoEsenzione,"","");
					if (valoreCodice==0)
						DIA(d.getInf().BLOCCANTE_NO_BP,"1245",campoTipoEsenzione,"","");
				}
				if (valoreRedditoEsente!=0l){
					if (valoreTipoEsenzione==0)
						DIA(d.getInf().BLOCCANTE_NO_BP,"1244",campoRedditoEsente,"","");
					if (valoreCodice==0)
						DIA(d.getInf().BLOCCANTE_NO_BP,"1245",campoRedditoEsente,"","");
				}
			}
			// Column 5 is checked only in module 1, and only against the presence of the code.
			String codice=quadro+riga+Util.formNum(3, 5)+"00000001";
			if (L(codice)!=0l){
				if (valoreCodice==0)
					DIA(d.getInf().BLOCCANTE_NO_BP,"1245",codice,"","");
			}
		}
		else
			if (doc.esisteQuadroRiga(quadro, riga))
				DIA(d.getInf().BLOCCANTE_NO_BP,"1239",quadro+riga,"");
	}
}
