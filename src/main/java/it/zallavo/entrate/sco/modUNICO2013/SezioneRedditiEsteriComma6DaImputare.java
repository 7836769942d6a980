/*
 * Validates each existing row of a foreign-income section across all modules, and, when a
 * TabellaCreditiEsteriComma6 is supplied, records the national and foreign amounts of valid rows
 * in that table. The required fields are the year, the foreign state and at least one of the two
 * amounts, and when consolidato_nazionale is set, a tax-code field as well. The year must lie
 * between 2004 and a bound that depends on whether a table was given. inserisciEccedenza rejects a
 * second row with the same tax-code, state and year key.
 */
package it.zallavo.entrate.sco.modUNICO2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class SezioneRedditiEsteriComma6DaImputare extends Sezione {

	/**
	 * Severity passed to DIA for missing fields and duplicate keys; 16 when the six-argument
	 * constructor is used.
	 */
	private int rc=0;
	private String codice_fiscale="";
	private String anno="001";
	private String stato_estero="002";
	private String nazionale="003";
	private String estera="004";
	/**
	 * True exactly when a table was passed in, which switches on the year bound ANNO_RIFERIMENTO,
	 * skips the CE check and enables recording.
	 */
	private boolean CNM=false;

	TabellaCreditiEsteriComma6 tabellaEccedenze;

	
	@Override
	protected void liquidaComponente() {
		for( int m = 1; m <= getNumMaxMod(); m++ ) {
			String modello=Util.formNum(8, m);
			for( int r = primaRiga; r <= ultimaRiga; r++ ) {
				String riga=Util.formNum(3, r);
				if( doc.dich.esisteQuadroRigaModello( quadro, riga, modello ) ) {
					boolean OK=true;
					// The tax-code column is checked only in the consolidato_nazionale layout,
					// where codice_fiscale is non-empty.
					if (!codice_fiscale.equals("")){

						String codice=quadro+riga+codice_fiscale+modello;

						if (L(codice)==0){
							DIA(rc,"1016",codice,"");
							OK=false;
						}
					}

					String codice=quadro+riga+anno+modello;
					// Years must be at least 2004 and below anno_max, so without a table the
					// accepted years run from 2004 through ANNO_PRESENTAZIONE.
					int anno_max=d.getInf().ANNO_RIFERIMENTO;
					if (!CNM){
						anno_max=d.getInf().ANNO_PRESENTAZIONE+1;
					}
					if (L(codice)==0){
						DIA(rc,"1016",codice,"");
						OK=false;
					} else if (L(codice)<2004){
						DIA(d.getInf().BLOCCANTE_NO_BP,"1012",codice,S(codice));
						OK=false;
					} else if (L(codice)>=anno_max){
						DIA(d.getInf().BLOCCANTE_NO_BP,"1012",codice,S(codice));
						OK=false;
					}

					if (!CNM&&(!doc.dich.esisteQuadro("CE"))){
						DIA(d.getInf().CONFERMA,"1633",codice,"");
						OK=false;
					}


					codice=quadro+riga+stato_estero+modello;
					if (L(codice)==0){
						DIA(rc,"1016",codice,"");
						OK=false;
					}


					codice=quadro+riga+nazionale+modello;

					// Only one of the two amounts needs to be nonzero; 1632 is raised when both
					// are zero.
					if (L(codice)==0&&L(quadro+riga+estera+modello)==0){
						DIA(rc,"1632",codice,S(codice));
						OK=false;
					}

					// OK stays true only if no check above fired, so rows with any missing or
					// out-of-range field are never recorded.
					if (CNM&&OK){
						inserisciEccedenza(riga, modello);

					}

				}
			}
		}

	}

	/**
	 * The key uses S("B2") unless the row has its own tax-code column. If the table already holds
	 * the same tax-code, state and year, 1617 is reported and the first row's values are kept.
	 */
	private void inserisciEccedenza(String riga,String modello){
		long[] valori=tabellaEccedenze.inizializzaValori();
		String CF_key=S("B2");
		
		if (!codice_fiscale.equals("")){
			CF_key=S(quadro+riga+codice_fiscale+modello);
		}
		
		String stato_key=S(quadro+riga+stato_estero+modello);
		
		String codice=quadro+riga+anno+modello;
		
		String anno_key=S(codice);
		
		if (tabellaEccedenze.esisteAnno(CF_key, stato_key, anno_key)){
			DIA(rc,"1617",codice,S(codice));
		}else{
			valori[TabellaCreditiEsteriComma6.NAZ_PREC]=L(quadro+riga+nazionale+modello);
			valori[TabellaCreditiEsteriComma6.EST_PREC]=L(quadro+riga+estera+modello);
			
			tabellaEccedenze.inserisciCrediti(CF_key, stato_key, anno_key, valori);
		}
	}

	public SezioneRedditiEsteriComma6DaImputare( Trace d, ContenutoDocumento doc, String quadro,
			long numMaxMod, int primaRiga, int ultimaRiga) {
		this(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, 16, null);
	}

	public SezioneRedditiEsteriComma6DaImputare( Trace d, ContenutoDocumento doc, String quadro,
			long numMaxMod, int primaRiga, int ultimaRiga, int rc, TabellaCreditiEsteriComma6 tabellaEccedenze) {
		this(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, rc, tabellaEccedenze,false );
	}
	
	public SezioneRedditiEsteriComma6DaImputare( Trace d, ContenutoDocumento doc, String quadro,
			long numMaxMod, int primaRiga, int ultimaRiga, int rc, TabellaCreditiEsteriComma6 tabellaEccedenze, boolean consolidato_nazionale) {
		// Every column code moves up by one in the consolidated layout, freeing "001" for the tax
		// code.
		super( d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		this.rc=rc;
		this.tabellaEccedenze=tabellaEccedenze;
		if (tabellaEccedenze!=null)
			CNM=true;
		
		if (consolidato_nazionale){
			codice_fiscale="001";
			anno="002";
			stato_estero="003";
			nazionale="004";
			estera="005";
			
		}
	}
}
