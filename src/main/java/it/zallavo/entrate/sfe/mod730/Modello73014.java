package it.zallavo.entrate.sfe.mod730;

import it.zallavo.entrate.sco.calcolo2014.DatiLavoroStraordinario;
import it.zallavo.entrate.dic.common.v4.Assistenza;
import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.dic.common.v4.Vincoli;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.ModelloLiquidazione;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.sfe.mod730.calcolo.DatiAttivitaSportive;
import it.zallavo.entrate.sfe.mod730.calcolo.DatiProspettoLiquidazione;
import it.zallavo.entrate.sfe.mod730.calcolo.DatiQuadroC;
import it.zallavo.entrate.sfe.mod730.calcolo.DatiQuadroD;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;
import it.zallavo.entrate.sco.liquidatori2014.AliquoteBean;
import it.zallavo.entrate.dic.common.v4.BaseTelem;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.liquidatori2014.Inf;
import it.zallavo.entrate.sco.pf2017.Scelte;
import it.zallavo.entrate.sco.pf2017.ScelteCinque;
import it.zallavo.entrate.dic.documento.v4.Campo;
import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.sco.liquidatori2014.LavoroStraordinario;
import it.zallavo.entrate.sco.pf2017.RicercaCanoniConvenzionaliPF;
import it.zallavo.entrate.sco.liquidatori2014.SezioneCanoniConvenzionaliPF;
import it.zallavo.entrate.sco.liquidatori2014.SezioneFabbricatiPF;
import it.zallavo.entrate.sco.liquidatori2014.SezioneTerreni;
import java.util.Iterator;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.sco.liquidatori2014.PrevidenzaComplementare;
import it.zallavo.entrate.sco.liquidatori2017.RicercaDatiRistrutturazione;
import it.zallavo.entrate.sco.liquidatori2014.Ristrutturazione;
import it.zallavo.entrate.sco.liquidatori2017.SezioneDatiRistrutturazione;
import it.zallavo.entrate.sco.liquidatori2014.SezioneSpeseRiqualificazioneEnergetica;
import it.zallavo.entrate.sco.liquidatori2014.VerificaLimiteImmobili;
import it.zallavo.entrate.sco.liquidatori2014.FamiliariAcarico;
import it.zallavo.entrate.dic.liquidatori2025.SezioneRedditiEsteri;
import it.zallavo.entrate.sco.liquidatori2014.ImpostaLorda;
import it.zallavo.entrate.sfe.mod7302014.SezioneAddizionaliRegionaleComunale;
import it.zallavo.entrate.sco.liquidatori2020.CanoniDiLocazione;
import it.zallavo.entrate.sco.liquidatori2014.DetrazioniLavoro;
import it.zallavo.entrate.dic.liquidatori.v4.MainGen;
import it.zallavo.entrate.sfe.mod7302014.RecordM;

public class Modello73014 extends ModelloLiquidazione implements Assistenza  {


	
	private static final int IMP_NON_RIMBORSABILI = 2;

	private static final int CREDITO = 3;
	private static final int IMP_DA_NON_VERSARE = 6;
	private static final int IMP_DA_TRATTENERE = 7;
	private static final int DICHIARANTE = 1;
	private static final int CONIUGE = 2;
	private static final int PRIMA_RATA = 0;
	private static final int SECONDA_RATA = 1;

	static int tolleranza_1 = 1;
	static int tolleranza_2 = 2;
	static int tolleranza_3 = 3;
	
	UtilizzaRisorsa nomiRecB;

	
	public Modello73014() {
		super();
		// Name table used by BI, BS and inserisciRecB to turn record B field names into indices.
		nomiRecB = new UtilizzaRisorsa("73014_nomi_recb");
	}
	
	private int BI(String nome) {
		return BI(nomiRecB.getIndice(nome));
	}
	private void inserisciRecB(String valore, String nome) {
		
		// Without the assistance flag the value is dropped silently.
		if (d.getInf().ASSISTENZA)		
			recordB.impostaValore(valore, nomiRecB.getIndice(nome));
	}
	
	private String BS(String nome) {
		return BS(nomiRecB.getIndice(nome));
	}

	
//	dati di configurazione del modello		
	
	private UtilizzaRisorsa tabCatastali = null;
	
	static int tolleranza_5 = 5;
	
	
    /**
     * These ten values are passed unchanged to the foreign income section.
     */
	double aliquote[] = new double [] { (float)45.5, (float)45.5, (float)45.5, 
			(float)45, (float)45, (float)45, (float)45,
			(float)43, (float)43, (float)43
	};
	
	/**
	 * This severity code is used only by Controllo 26. The other checks pass 16, CODWARNING or
	 * codGravConferma.
	 */
	private int codGrav12 = 12;
	
    /**
     * Fields
     **/
	ContenutoDocumento doc;
	
	DatiAttivitaSportive 	datiAttivitaSportive;
	DatiQuadroC 				datiQuadroC;
	DatiProspettoLiquidazione   datiProspetto;

	DatiLavoroStraordinario datiLavoroStraordinario;
	DatiQuadroD  datiQuadroD;

	final int RIGHE_AGEV_QUADRO_B = 3;
	final int RIGHE_FAB_QUADRO_B = 8;
	final int RIGHE_TERRENI_QUADRO_A = 8;
	


	final String MONOMODULO    = "00000001";

	
	protected RecordParser recordM;

	private int verificaCodiceRegioneAddizionalePL( String campoRegione, String campoImporto, char soggetto, int rc ) {
		String sDichiarato;
		long lDichiarato, lCalcolato;
		String provRes, codRegioneCalc;
		// A region with no amount is flagged on the amount field; with neither field present
		// nothing is checked.
		if ( doc.esisteCampo( campoRegione ) && ! doc.esisteCampo(campoImporto)) {
			rc = d.DIA(rc,16,codFiscDichiarante,"1016",
					campoImporto,"","");							
		} else if ( doc.esisteCampo( campoImporto ) ) {
			sDichiarato = S( campoRegione ).trim();			
			// A non-numeric region is reported and then compared as 0, so a second mismatch
			// diagnostic can follow.
			if ( !Util.isNumericoAssoluto( sDichiarato )) {						
				rc = d.DIA( rc, 16, codFiscDichiarante, "1011",campoRegione, S(campoRegione), "" );
				lDichiarato = 0;
			} else {
				lDichiarato = L( campoRegione );
			}
			// Recupera codice regione calcolato
			provRes = ( soggetto == 'D' )? BS(33).trim() : BS(104).trim(); // provincia residenza
			// A blank residence province falls back to the fiscal domicile province; any soggetto
			// other than 'D' uses the spouse positions.
			if ( provRes.length() == 0 )
				provRes = ( soggetto == 'D' )? BS(29).trim() : BS(100).trim(); // provincia domicilio fiscale
			codRegioneCalc = ComuniProvincia.getRegDaProv(provRes);
			// An unknown province yields 0, so only a declared 0 matches it.
			lCalcolato = ( codRegioneCalc.length() == 0 )? 0 : Long.parseLong(codRegioneCalc);
			if ( lDichiarato != lCalcolato )
				rc = d.DIA( rc, 16, codFiscDichiarante, "1017",
						campoRegione, sDichiarato, lCalcolato );  				
		}
		return rc;
	}

	private int verificaCodiceComuneAddizionaleSaldoPL( String campoComune, String campoImporto, char soggetto, int rc ) {
		String dichiarato, calcolato;
		if ( doc.esisteCampo( campoComune ) && ! doc.esisteCampo(campoImporto)) {
			rc = d.DIA(rc,16,codFiscDichiarante,"1016",
					campoImporto,"","");							
		} else if ( doc.esisteCampo( campoImporto ) ) {
			dichiarato = S( campoComune ).trim();
			calcolato = "";
			// Any soggetto other than 'D' is compared with position 101.
			if ( soggetto == 'D' ) {
				calcolato = BS(30);
			} else {
				calcolato = BS(101);
			};
			if ( ! dichiarato.equals( calcolato ) )
				rc = d.DIA( rc, 16, codFiscDichiarante, "1017",	campoComune, dichiarato, calcolato ); 			
		}
		return rc;
	}
	
	/**
	 * Returns {uncovered part of row 032, covered part}; both zero in the base case below.
	 * Example: row 016 = 1000, rows 021..027 total 700, capacity 300, row 032 = 500 gives {200,
	 * 300}.
	 */
	private long[] calcolaResiduoDetrazioniRigo32( int indcol, boolean isSaldo ) {
		// ritorna array di due elementi: 0 => parte del rigo 32 non coperta dalla capienza
		//								  1 => parte del rigo 32 coperta dalla capienza
		
		int r;
		long capienza = 0;
		long totale_detrazione_1 = 0;
		// Column 1 reads section DD; every other column reads DC.
		String quadroD = ( indcol == 1 )? "DD" : "DC";
		String colonna = Util.formNum( 3, indcol );
		String prospetto = ( isSaldo )? "PL" : "PR";
		
		// casi di base...
		if ( L(prospetto+"011"+colonna+"00000001") == 0 &&
				( dich.ricavaValoreDaQuadroRigaCol( quadroD+"004002" ).size() == 0  ) &&
				( dich.ricavaValoreDaQuadroRigaCol( quadroD+"005002" ).size() == 0 || 
					( dich.ricavaValoreDaQuadroRigaCol( quadroD+"005002" ).size() > 1 &&
						datiQuadroD.presenzaSoloNatanti(quadroD) ))
			)
			return new long[2];

		// calcola capienza da sezione II
		for ( r=21; r<=27; r++ )
			totale_detrazione_1 += L( prospetto + Util.formNum(3,r)+colonna+"00000001");
		// Capacity is row 016 minus rows 021..027 only, so row 032 competes just with those rows.
		capienza = L( prospetto + "016" + Util.formNum(3,indcol) + "00000001") - totale_detrazione_1;
		if ( capienza <= 0 ) 
			// non c'è alcuna capienza, ma c'è detrazione
			return new long[]{ L( prospetto+"032"+Util.formNum(3,indcol)+"00000001" ), 0L };
		
		else if ( capienza >= L( prospetto+"032"+Util.formNum(3,indcol)+"00000001" ) )
			// capienza sufficiente ad azzerare le detrazioni dei natanti
			return new long[]{ 0L, L( prospetto+"032"+Util.formNum(3,indcol)+"00000001" ) };

		// posso azzerare solo una parte delle detrazioni dei natanti
		return new long[]{ L( prospetto+"032"+Util.formNum(3,indcol)+"00000001" ) - capienza,
							capienza };
	}

	private long calcolaResiduoDetrazioniRigoFigliAcarico( int indcol, boolean isSaldo ) {
		int r;
		long capienza = 0;
		long totale_detrazione_2 = 0;
		String quadroD = ( indcol == 1 )? "DD" : "DC";		
		String colonna = Util.formNum( 3, indcol );
		String prospetto = ( isSaldo )? "PL" : "PR";
		
		// casi di base...
		if ( L(prospetto+"011"+colonna+"00000001") == 0 &&
				( dich.ricavaValoreDaQuadroRigaCol( quadroD+"004002" ).size() == 0  ) &&
				( dich.ricavaValoreDaQuadroRigaCol( quadroD+"005002" ).size() == 0 || 
					( dich.ricavaValoreDaQuadroRigaCol( quadroD+"005002" ).size() > 1 &&
						datiQuadroD.presenzaSoloNatanti(quadroD) ))
			)
			return 0;
		// Rows 021..033 include row 032 at full value; the next two lines swap that for only its
		// covered part.
		for ( r=21; r<=33; r++ ) {
			long value = L( prospetto + Util.formNum(3,r)+colonna+"00000001");
			totale_detrazione_2 += value;
		}
		totale_detrazione_2 += calcolaResiduoDetrazioniRigo32( indcol, isSaldo )[1];		
		totale_detrazione_2 -= L( prospetto+"032"+colonna+"00000001" );
		// Despite the name this is the excess of deductions over row 016, and the result is capped
		// at row 023. Example: rows total 1200 with row 032 = 500 and 300 covered gives 1000; row
		// 016 = 800 leaves 200; row 023 = 150 returns 150.
		capienza = totale_detrazione_2 -
				L( prospetto+"016"+Util.formNum(3,indcol)+"00000001");

		if ( capienza <= 0 ) 
			// non c'è alcuna eccedenza...
			return 0;
		else if ( capienza >= L( prospetto+"023"+Util.formNum(3,indcol)+"00000001" ) )
			return L( prospetto+"023"+Util.formNum(3,indcol)+"00000001" );
		
		return capienza;

	}

	/**
	 * Filled on first use in liquidaRecordM and left null when getTipoFornitore() is 1, so every
	 * use must test for null first.
	 */
	UtilizzaRisorsa tabellaSostituti = null;

	public void caricaTabellaSostituti() {
		// tabellaSostituti stays null until this is called.
		tabellaSostituti = new UtilizzaRisorsa( "tabellaSostituti" );
	}

	public int controllaCaricaFissaM() throws FileNotFoundException,IOException {		
		int rc = 0, i = 0;		
		int codice2=-1;		
		String codice;
		String valore, vincolo, 	codFisDic;
		int controllo = 0, RcV = 0;
		boolean errore=false;

//		risorsa di controllo delle regole di validita' e generazione
//		diagnostici regole di validita'
		
		Vincoli vin = new Vincoli();
				
		Vector <String> istruzioni ;
		Vector <String> diagn;
		
		// Fields are numbered in record order: FM001001, FM001002, and so on.
		Enumeration listaRecordM = recordM.elements();
		
		while ( listaRecordM.hasMoreElements()){ 
		    
			errore=false;
			valore = ((String) listaRecordM.nextElement()).trim();
			codice = new StringBuilder().append("FM001").append(Util.formNum(3, ++i)).toString();
			
			// The raw trimmed value is stored before validation, so rejected values stay in the
			// declaration.
			dich.scriviValoreCampo( codice+ "00000001", valore );
			
			controllo = getControlli().getFormato( codice );
		
			vincolo = getControlli().getVincoli( codice );
			
			RcV = getControlli().getRcVincoli(codice);
					
			// A field with no configured return code is treated as severity 16.
			if (RcV == 0)
				RcV = 16;
		
			codice2 = -1;
			codFisDic = "";
			// codice2 stays -1 when the value is not an int, and also when reading the declarant
			// code throws, since both share this try.
			try {
				codFisDic = BS("Codice fiscale del soggetto dichiarante");
				codice2 = Integer.parseInt(valore);
			} catch (Exception e) {}
			
			if (! (valore.length() == 0)) {
				// Only values that parse as a positive int reach the constraint and format checks;
				// blank, zero, non-numeric or out-of-range values pass unchecked.
				if (codice2 > 0){
					
					if (!(vincolo.equals(""))) {
						istruzioni = vin.separaIstruzioni ( vincolo );
						diagn = vin.interprete( codice+"00000001", valore, controllo, istruzioni, getDichiarazione() );
						if (diagn.size() != 0 ){		        	
					    	scriviListaDiagnostici(codFisDic, codice, diagn, RcV, "");
					    	rc = Util.aggRc(rc,RcV);
					    	errore = true;
						}
						istruzioni = null;
						diagn = null;
					}
					
					if ( controllo == 2) {
						if ( !Util.controlloCFlegacy( valore ) ) {
								errore = true;
								rc = d.DIA( rc, RcV, codFisDic, "1013", codice, valore, "", 0.0, "" );
							}
					}
					else if ( controllo == 12) {
							if ( !Util.controlloCN( valore)) {
								errore = true;
								rc = d.DIA( rc, RcV, codFisDic, "1013", codice, valore, "", 0.0, "" );
							}
					}
					else if ( controllo == 3) {
									if ( !Util.controlloPI(valore)) {
										errore = true;
										rc = d.DIA( rc, RcV, codFisDic, "1096", codice, valore, "", 0.0, "" );
									}
					}
					else if ( controllo == 11) {
							// The date must fall within 1980..2050.
							if ( !Util.controlloData(valore, 1980, 2050)) {
								errore = true;
								rc = d.DIA( rc, RcV, codFisDic, "1015", codice, valore, "", 0.0, "" );
							}
					}
					else if ( controllo == 200) {								
									String data = valore;									
									if ( !Util.controlloData(data)) {
										errore = true;
										rc = d.DIA( rc, RcV, codFisDic, "1015", codice, valore, "", 0.0, "" );
									}
									else if ( !Util.isData1minoreUgualeData2(data, Util.getDataCorrente())) {
											errore = true;
											rc = d.DIA( rc, RcV, codFisDic, "1077", codice, valore, "", 0.0, "" );
										}
								}									
						else if ( controllo == 5) {
									// The value is a year; it is checked as 1 January of that
									// year.
									if (!Util.controlloData ( "0101"+valore )) {
										errore = true;
										rc = d.DIA( rc, RcV, codFisDic, "1015", codice, valore, "", 0.0, "" );
									}
									
								}									
					else if ( controllo == 204) {
									// The value is day and month; year 2000 is a leap year, so 29
									// February is accepted.
									if (!Util.controlloData ( valore+"2000" )) {
										errore = true;
										rc = d.DIA( rc, RcV, codFisDic, "1015", codice, valore, "", 0.0, "" );
									}									
							}
					else if ( controllo == 206) {
							// The first two digits must be a month 01..12 and the next two 19 or
							// 20.
							if (!isMeseSecolo(valore)) {
								errore = true;
								rc = d.DIA( rc, RcV, codFisDic, "1015", codice, valore, "", 0.0, "" );
								}									
							}
					else	if ( controllo == 4) {					
									if (! Util.esisteProvinciaResidenza (valore)) {
										errore = true;
										rc = d.DIA( rc, RcV, codFisDic, "1012", codice, valore, "", 0.0, "" );
									}																		
								}
					else	if ( controllo == 15) {
						if (! Util.esisteProvinciaNascita (valore)) {
							errore = true;
							rc = d.DIA( rc, RcV, codFisDic, "1012", codice, valore, "", 0.0, "" );
						}		
					}
					}
			}
			
			if (errore)
			{
				// Only severity 12 errors set the FM amount; other severities just raise rc.
				if (RcV == 12) {
					varGlob.scriviImporto("FM", 12.00);
				}
			}			
		}
	return rc;
	}

	private int controllaTD() {
		int rc = 0, i= 0;
		int limite;
		int numCaratteri;
		String codice;
		boolean esisteresidenza;
		// i is incremented once here, so every TD code below refers to occurrence 1.
		String CF = new StringBuilder().append("TD001").append(Util.formNum(3, ++i)).append(mod(i)).toString();
		String cognome = new StringBuilder().append("TD002").append(Util.formNum(3, i)).append(mod(i)).toString();
		String nome = new StringBuilder().append("TD003").append(Util.formNum(3, i)).append(mod(i)).toString();
		String sesso = new StringBuilder().append("TD004").append(Util.formNum(3, i)).append(mod(i)).toString();
		String dataNascita = new StringBuilder().append("TD005").append(Util.formNum(3, i)).append(mod(i)).toString();
		String comuneNascita = new StringBuilder().append("TD006").append(Util.formNum(3, i)).append(mod(i)).toString();
		String comuneResidenza = new StringBuilder().append("TD008").append(Util.formNum(3, i)).append(mod(i)).toString();
		String provResidenza = new StringBuilder().append("TD009").append(Util.formNum(3, i)).append(mod(i)).toString();
		String CapResidenza = new StringBuilder().append("TD010").append(Util.formNum(3, i)).append(mod(i)).toString();
		String tipologia = new StringBuilder().append("TD011").append(Util.formNum(3, i)).append(mod(i)).toString();
		String indirizzoResidenza = new StringBuilder().append("TD012").append(Util.formNum(3, i)).append(mod(i)).toString();
		String numCivico = new StringBuilder().append("TD013").append(Util.formNum(3, i)).append(mod(i)).toString();
		String frazione = new StringBuilder().append("TD014").append(Util.formNum(3, i)).append(mod(i)).toString();
		String CAM = new StringBuilder().append("TD015").append(Util.formNum(3, i)).append(mod(i)).toString();
		String numCellulare = new StringBuilder().append("TD016").append(Util.formNum(3, i)).append(mod(i)).toString();
		String email = new StringBuilder().append("TD017").append(Util.formNum(3, i)).append(mod(i)).toString();
		
		
		codice = cognome;
		limite = 24;
		// Lengths are measured after trimming, so surrounding spaces never count toward the limit.
		numCaratteri = S(codice).trim().length();
		if (numCaratteri > limite) 
			rc = d.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);
		
		codice = nome;
		limite = 20;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri > limite) 
			rc = d.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);
		
		codice = comuneNascita;
		limite = 40;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri > limite) 
			rc = d.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);		
		
		codice = comuneResidenza;
		limite = 40;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri > limite) 
			rc = d.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);	
		
		codice = tipologia;
		limite = 20;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri > limite) 
			rc = d.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);
		
		codice = indirizzoResidenza;
		limite = 35;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri > limite) 
			rc = d.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);
		
		codice = numCivico;
		limite = 10;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri > limite) 
			rc = d.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);
		
		codice = frazione;
		limite = 35;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri > limite) 
			rc = d.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);
		
		codice = numCellulare;
		limite = 12;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri > limite) 
			rc = d.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);
		
		codice = email;
		limite = 50;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri > limite) 
			rc = d.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);

		if (!dich.esisteCampo(CF)) 
			rc = d.DIA(rc, 16, codFiscDichiarante, "1014", CF, "", "");

		if (!dich.esisteCampo(cognome)) 
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016", cognome, "", "");

		if (!dich.esisteCampo(nome))
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016", nome, "", "");
		
		if (!dich.esisteCampo(sesso)) 
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016", sesso, "", "");
		
		if (!dich.esisteCampo(dataNascita))
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016", dataNascita, "", "");
		
		if (!dich.esisteCampo(comuneNascita)) 
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016", comuneNascita, "", "");
		esisteresidenza = false;		
		// The residence fields are required only if at least one of rows 008..014 is present.
		for (int r = 8 ; ((r <= 14) && !(esisteresidenza)) ; r++) {
			if (dich.esisteQuadroRiga("TD",Util.formNum(3, r)))
				esisteresidenza = true;
		}			
		if ( esisteresidenza) {
		
			
			if (!dich.esisteCampo(comuneResidenza)) 
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016", comuneResidenza, "", "");

			if (!dich.esisteCampo(provResidenza)) 
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016", provResidenza, "", "");
			else {				
				// "EE" is not accepted as a residence province.
				if ( S(provResidenza).equals("EE")) 
				rc = d.DIA(rc,16, codFiscDichiarante, "1012",provResidenza,S(provResidenza),"");
			}
			if (!dich.esisteCampo(CapResidenza))
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016", CapResidenza, "", "");
			
			if (!dich.esisteCampo(indirizzoResidenza))
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016", indirizzoResidenza, "", "");		
		}
		
		
		return rc;
	}



	/**
	 * Checks record B and merges the result codes of every sub-check into one returned rc.
	 */
	private int controllaTRecB() {

		int rc = 0;

		if (BS("Codice fiscale del soggetto dichiarante").trim().equals(BS("Codice fiscale del sostituto").trim())) 
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2121", "XXB02", "", "");
		
		// The length check keeps an empty coniuge code from matching an empty sostituto code.
		if (BS("Codice Fiscale Coniuge").trim().length() > 0 && 
		    BS("Codice Fiscale Coniuge").trim().equals(BS("Codice fiscale del sostituto").trim())) 
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2121", "XXB88", "", "");

		String CF10 = "";

		// substring(0, 10) needs at least 10 characters, so shorter codes leave CF10 empty and are
		// never treated as absent.
		if (codFiscDichiarante.length() > 9)
			CF10 = codFiscDichiarante.substring(0, 10);
		
		// un codice fiscale che inizia con 'PROG REC N' indica un CF assente
		boolean isCfAssente = CF10.equals("PROG REC N");

		// The placeholder code skips the format check, so only 1014 is reported for it.
		if (!isCfAssente && !Util.controlloCFlegacy(codFiscDichiarante))
			rc = d.DIA(rc, 16, codFiscDichiarante, "1055", "XXB02", codFiscDichiarante, "");

		if (isCfAssente)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1014", "XXB02", "", "");

		/*
		 * Dati anagrafici del dichiarante
		 */

		if (BS("Cognome Dic").trim().length() == 0)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXB18", "", "");

		if (BS("Nome Dic").trim().length() == 0)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXB19", "", "");

		if (BS("Sesso Dic").trim().length() == 0)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXB20", "", "");

		if (BI("Data di nascita Dic") == 0)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXB21", "", "");

		if (BS("Comune o stato estero di nascita Dic").trim().length() == 0)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXB22", "", "");

		// Lo stato civile non può essere vuoto
		if (BI("Stato civile del soggetto dichiarante") == 0)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXB24", "", "");

		/*
		 * Residenza e domicilio fiscale del dichiarante
		 */
		rc=Util.aggRc(rc,controllaTRecB_Residenza(1));
		
		rc=Util.aggRc(rc,controllaTRecB_DomicilioFiscale(1));

		rc=Util.aggRc(rc,controllaTRecB_Caselle());

		/*
		 * Dati del coniuge
		 */
		if (Util.isNonValorizzato(BS("Codice Fiscale Coniuge")) && 
			BI("Casella dichiarazione congiunta") != 1){

			// Without a coniuge code and without a joint declaration, any value in fields 88-130
			// is an error. The else branch is also entered for a joint declaration with no coniuge
			// code, which line 79 then reports.
			if (Util.esisteAlmenoUnCampo(recordB, 88, 130)) rc = d.DIA(rc, 16, codFiscDichiarante, "2841", "XXB10", "", "");

		} else {

			if (Util.isNonValorizzato((BS("Codice Fiscale Coniuge"))))
				rc = d.DIA(rc, 16, codFiscDichiarante, "2967", "XXB88", "", "");

			if (BS("Cognome Con").trim().length() == 0)
				rc = d.DIA(rc, 16, codFiscDichiarante, "2967", "XXB89", "", "");

			if (BS("Nome Con").trim().length() == 0)
				rc = d.DIA(rc, 16, codFiscDichiarante, "2967", "XXB90", "", "");

			if (BS("Sesso Con").trim().length() == 0)
				rc = d.DIA(rc, 16, codFiscDichiarante, "2967", "XXB91", "", "");

			if (BI("Data di nascita Con") == 0)
				rc = d.DIA(rc, 16, codFiscDichiarante, "2967", "XXB92", "", "");

			if (BS("Comune o stato estero di nascita Con").trim().length() == 0)
				rc = d.DIA(rc, 16, codFiscDichiarante, "2967", "XXB93", "", "");

			if (BI("Stato civile del  Con") == 0)
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXB95", "", "");

			/*
			 * Residenza e domicilio fiscale del coniuge
			 */

			rc=Util.aggRc(rc,controllaTRecB_Residenza(2));
			
			rc=Util.aggRc(rc,controllaTRecB_DomicilioFiscale(2));

		}

		rc=Util.aggRc(rc,controllaTRecB_Sostituto());

		/*
		 * Con stato civile vedovo o deceduto il rigo TD deve essere presente
		 */
		if (((BI("Stato civile del soggetto dichiarante") == 7) || (BI("Stato civile del soggetto dichiarante") == 8))
				&& !dich.esisteQuadro("TD"))
			rc = d.DIA(rc, 16, codFiscDichiarante, "2934", "XXB", "", "");

		/*
		 * Il righo TD in presenza di stato civile diverso da vedovo o deceduto
		 */
		if (!((BI("Stato civile del soggetto dichiarante") == 7) || (BI("Stato civile del soggetto dichiarante") == 8))
				&& (dich.esisteQuadro("TD")))
			rc = d.DIA(rc, 16, codFiscDichiarante, "2924", "XXB", "", "");

		// TD is validated whenever it is present, even after 2924 has flagged it as unexpected.
		if (dich.esisteQuadro("TD")){
			rc=Util.aggRc(rc,controllaTD());
		}

		// The scelte and assistenza fiscale checks run only when ASSISTENZA is false.
		if (!d.getInf().ASSISTENZA)
			rc=Util.aggRc(rc,controllaTRecB_Scelte());

		/**
		 * Dati dell' assistenza fiscale
		 */
		if (!d.getInf().ASSISTENZA)
			rc=Util.aggRc(rc,controllaTRecB_AssistenzaFiscale());
		
		// These are fields 29, 33 and 36 for the dichiarante and the same fields shifted by 71
		// (100, 104, 107) for the coniuge; the value "EE" is rejected in any of them.
		int codiceCampo[]={29,33,36,100,104,107};
		
		for (int i=0;i<codiceCampo.length;i++){
			if (BS(codiceCampo[i]).trim().equals("EE"))
				rc = d.DIA(rc, 16, codFiscDichiarante, "1012", restituisciCodiceCampo(codiceCampo[i]), BS(codiceCampo[i]), "");
		}

		return rc;
	}

	private int controllaTRecB_AssistenzaFiscale() {
		
		int rc=0;
		
		if (BI("Data di consegna riportata nel mod. 730-2") == 0)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXX70", "", "");
		
		if (BI("Soggetto che ha prestato l'assistenza fiscale") == 0) 
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXX71", "", "");
		
		// The bounds are 31 January and 25 October; ANNO is appended to the fixed day-month
		// prefixes to complete each date.
		if (!Util.isData1compresatraData2eData3(BS("Data di consegna riportata nel mod. 730-2"),"310120"+ANNO,  "251020"+ANNO))
			rc = d.DIA(rc, 16, codFiscDichiarante, "1012", "XXX70", BS("Data di consegna riportata nel mod. 730-2"), "");	
		
		// A fornitore of type 1 must declare soggetto 1.
		if (getTipoFornitore()==1 && BI("Soggetto che ha prestato l'assistenza fiscale")!=1)
			rc = d.DIA(rc, 16, codFiscDichiarante, "2016", "XXX71", BS("Soggetto che ha prestato l'assistenza fiscale"), "");	
		
		
		boolean sezioneSostituto, sezioneCaf,sezioneProfessionista,sezioneAssociazione;
		
		// Each section is detected by whether any field in its range is valued. Every filled
		// section must agree with the soggetto code 1-4, so filling two sections reports at least
		// one mismatch.
		sezioneSostituto = !Util.isNonValorizzato(BS("Codice fiscale del sostituto che  ha prestato l'assistenza fiscale indicato nel mod 730-3"));
		sezioneCaf = Util.esisteAlmenoUnCampo(recordB, 173, 178);
		
		sezioneProfessionista=Util.esisteAlmenoUnCampo(recordB, 179, 185);
		sezioneAssociazione=Util.esisteAlmenoUnCampo(recordB, 186, 194);
		
		if (sezioneSostituto && BI("Soggetto che ha prestato l'assistenza fiscale")!=1) 
			rc = d.DIA(rc, 16, codFiscDichiarante, "2116", "XXX71", "", "");	
		
		if (sezioneCaf && BI("Soggetto che ha prestato l'assistenza fiscale")!=2) 
			rc = d.DIA(rc, 16, codFiscDichiarante, "2113", "XXX71", "", "");	
		
		if (sezioneProfessionista && BI("Soggetto che ha prestato l'assistenza fiscale")!=3) 
			rc = d.DIA(rc, 16, codFiscDichiarante, "2114", "XXX71", "", "");	
		
		if (sezioneAssociazione && BI("Soggetto che ha prestato l'assistenza fiscale")!=4) 
			rc = d.DIA(rc, 16, codFiscDichiarante, "2115", "XXX71", "", "");	
		
		// Only the branch matching the soggetto code is checked; any other value, including 0,
		// skips all section checks.
		if (BI("Soggetto che ha prestato l'assistenza fiscale")==1){
			if (Util.isNonValorizzato(BS("Codice fiscale del sostituto che  ha prestato l'assistenza fiscale indicato nel mod 730-3")))
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXX72", "", "");	
			else
				if (!BS("Codice fiscale del sostituto che  ha prestato l'assistenza fiscale indicato nel mod 730-3").equals(BS("Codice fiscale del sostituto")))
					rc = d.DIA(rc, 16, codFiscDichiarante, "2017","XXX72", "", "");
			
		} else 
			if (BI("Soggetto che ha prestato l'assistenza fiscale")==2){
				if (Util.isNonValorizzato(BS("Codice fiscale del CAF che ha prestato l'assistenza fiscale indicato nel mod. 730-3")))
					rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXX73", "", "");
				// This runs even when the code is empty, so an empty CAF code gets both 1016 and
				// 2019.
				if (!BS("Codice fiscale del CAF che ha prestato l'assistenza fiscale indicato nel mod. 730-3").equals(getCodFiscFornitore()))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2019", "XXX73", "", "");
				if (Util.isNonValorizzato(BS("Codice fiscale del responsabile dell'assistenza fiscale")))
					rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXX76", "", "");
			} else
				if (BI("Soggetto che ha prestato l'assistenza fiscale")==3){
					if (Util.isNonValorizzato(BS("Codice fiscale del professionista abilitato che ha prestato l'assistenza fiscale indicato nel mod. 730-3")))
						rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXX79", "", "");
					if (Util.isNonValorizzato(BS("Cognome del professionista abilitato che ha prestato l'assistenza fiscale indicato nel mod. 730-3")))
						rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXX80", "", "");
					if (Util.isNonValorizzato(BS("Nome del professionista abilitato che ha prestato l'assistenza fiscale indicato nel mod. 730-3")))
						rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXX81", "", "");
					if (Util.isNonValorizzato(BS("Sesso-  professionista abilitato che ha prestato l'assistenza fiscale")))
						rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXX82", "", "");
					if (Util.isNonValorizzato(BS("Data di nascita - professionista abilitato che ha prestato l'assistenza fiscale")))
						rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXX83", "", "");
					if (Util.isNonValorizzato(BS("Comune o stato estero di nascita -  professionista abilitato che ha prestato l'assistenza fiscale")))
						rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXX84", "", "");		
					if (!BS("Codice fiscale del professionista abilitato che ha prestato l'assistenza fiscale indicato nel mod. 730-3").equals(getCodFiscFornitore()))
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2019", "XXX79", "", "");
				} else
				   if (BI("Soggetto che ha prestato l'assistenza fiscale")==4){
					   if (Util.isNonValorizzato(BS("Codice fiscale dell'Associazione professionale che ha prestato l'assistenza fiscale")))
							rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXX86", "", "");
					   if (Util.isNonValorizzato(BS("Denominazione dell'Associazione professionale che ha prestato l'assistenza fiscale")))
							rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXX87", "", "");
					   if (Util.isNonValorizzato(BS("Codice fiscale del professionista che ha sottoscritto il mod. 730-3")))
							rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXX88", "", "");
					   if (Util.isNonValorizzato(BS("Cognome del professionista  che ha sottoscritto il  mod. 730-3")))
							rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXX89", "", "");
					   if (Util.isNonValorizzato(BS("Nome del professionista che ha sottoscritto il  mod. 730-3")))
							rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXX90", "", "");
					   if (Util.isNonValorizzato(BS("Sesso-  professionista che ha sottoscritto il  mod. 730-3")))
							rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXX91", "", "");
					   if (Util.isNonValorizzato(BS("Data di nascita - professionista che ha sottoscritto il  mod. 730-3")))
							rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXX92", "", "");
					   if (Util.isNonValorizzato(BS("Comune o stato estero di nascita -  professionistache ha sottoscritto il  mod. 730-3")))
							rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXX93", "", "");		
					   if (!BS("Codice fiscale dell'Associazione professionale che ha prestato l'assistenza fiscale").equals(getCodFiscFornitore()))
							rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2019", "XXX86", "", "");
				   }
		
		return rc;
	}

	/**
	 * Sets the signature and coniuge boxes, then warns if the dichiarante signature is still 0.
	 */
	private int controllaTRecB_Caselle() {
		int rc = 0;
		boolean esisteConiuge = false;

		if (d.getInf().ASSISTENZA) {
			// In assistenza mode, coniuge presence comes from field 10 being "1"; otherwise any
			// coniuge quadro (AC to RC) counts.
			esisteConiuge = recordB.prendiValore(10).equals("1");
		} else {
			esisteConiuge = ( 	dich.esisteQuadro("AC")
							 ||dich.esisteQuadro("BC")
							 ||dich.esisteQuadro("CC")
							 ||dich.esisteQuadro("DC")
							 ||dich.esisteQuadro("EC")
							 ||dich.esisteQuadro("FC")
							 ||dich.esisteQuadro("GC")
							 ||dich.esisteQuadro("IC")
							 ||dich.esisteQuadro("PC")
							 ||dich.esisteQuadro("RC"));
		}

		// The signature is written before it is read at line 269, so the warning depends on what
		// inserisciRecB stores.
		inserisciRecB("1", "Firma del dichiarante");

		if (esisteConiuge) {
			inserisciRecB("1", "Casella coniuge dichiarante");
			inserisciRecB("1", "Casella dichiarazione congiunta");
			inserisciRecB("1", "Firma del coniuge dichiarante");
		}

		if (BI("Firma del dichiarante") == 0)
			rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2942", "XXX40", "", "");

		return rc;
	}

	/**
	 * tipoDic 1 checks the dichiarante and any other value the coniuge; the result is returned as
	 * an rc to be merged by the caller.
	 */
	private int controllaTRecB_DomicilioFiscale(int tipoDic) {
		int rc = 0;
		int codice=0, scarto=0;
		String quadro;
		
		// i campi del coniuge si trovano 71 posizioni dopo quelli del dichiarante
		scarto = (tipoDic==1) ? 0 : 71; 
		quadro = (tipoDic==1) ? "HD" : "HC";

		codice=28+scarto;
		if (BS(codice).trim().length() == 0)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016", restituisciCodiceCampo(codice), "", "");
		
		codice=29+scarto;
		if (BS(codice).trim().length() == 0)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016", restituisciCodiceCampo(codice), "", "");
		
		codice=30+scarto;
		String codCat = BS(codice).trim();
			if (codCat.length() == 0)
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016", restituisciCodiceCampo(codice), "", "");
			else {
				AliquoteBean aliqBean = getAddizionaleBean(codCat);
				// A saldo_tipologia of -1 means the code was not resolved, and it is reported with
				// the code itself as the value.
				if ((aliqBean.saldo_tipologia == -1))
					rc = d.DIA(rc, 16, codFiscDichiarante, "1012", restituisciCodiceCampo(codice), codCat, "");
			}

		// This is the same test that later sets domAl311207, so province and code checks for
		// fields 31-34 run only when that block is in use.
		if((BS(32+scarto).trim().length() != 0) || (BS(33+scarto).trim().length() != 0) || (BS(34+scarto).trim().length() != 0))			
			{
		 
			codice=33+scarto;
			if (BS(codice).trim().length() == 0)
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016", restituisciCodiceCampo(codice), "", "");
			 
			String regione = ComuniProvincia.getRegDaProv(BS(codice));
		 
			codice=31+scarto;
			// When field 31 is 1, the region derived from the province in field 33 must be "21".
			if (BI(codice) == 1) 
				if (!regione.equals("21")) 
					rc = d.DIA(rc, 16, codFiscDichiarante, "2227", restituisciCodiceCampo(codice), BI(codice), "");
			 
			codice=34+scarto;
			codCat = BS(codice).trim();
				if (codCat.length() != 0) {
					AliquoteBean aliqBean = getAddizionaleBean(codCat);
					if ((aliqBean.acconto_tipologia == -1))
						rc = d.DIA(rc, 16, codFiscDichiarante, "1012", restituisciCodiceCampo(codice), codCat, "");
				}
		 }

		 codice=37+scarto;
		 codCat = BS(codice).trim();
		if (codCat.length() != 0) {
			AliquoteBean aliqBean = getAddizionaleBean(codCat);
			if ((aliqBean.acconto_tipologia == -1))
				rc = d.DIA(rc, 16, codFiscDichiarante, "1012", restituisciCodiceCampo(codice), codCat, "");
		}

		// Fields 28-30 were already checked at the top with code 1016; an empty field here also
		// adds the 2229 warning, so it yields both diagnostics.
		codice=28+scarto;
		if (BS(codice).trim().length() == 0)
			rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2229", restituisciCodiceCampo(codice), "", "");		 
		
		codice=29+scarto;
		if (BS(codice).trim().length() == 0)
			rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2229", restituisciCodiceCampo(codice), "", "");		 
		
		codice=30+scarto;
		if (BS(codice).trim().length() == 0)
			rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2229", restituisciCodiceCampo(codice), "", "");

		boolean domAl311207 = false;

		boolean domAl010108 = false;
		if ((BS(32+scarto).trim().length() != 0) || (BS(33+scarto).trim().length() != 0) || (BS(34+scarto).trim().length() != 0)) {
			domAl311207 = true;
		}

		if ((BS(35+scarto).trim().length() != 0) || (BS(36+scarto).trim().length() != 0) || (BS(37+scarto).trim().length() != 0)) {
			domAl010108 = true;
		}

		// deve essere compilato esattamente uno dei due domicili
		if (!XOR(domAl311207, domAl010108)) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2705", "", "", "");
		}

		// 31/12/07 ----------------------------------------------------------------------------------- 
 
		if (domAl311207) {

			if (BS(32+scarto).trim().length() == 0)
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016", restituisciCodiceCampo(32+scarto), "", "");
			
			if (BS(33+scarto).trim().length() == 0)
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016", restituisciCodiceCampo(33+scarto), "", "");
			
			if (BS(34+scarto).trim().length() == 0)
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016", restituisciCodiceCampo(34+scarto), "", "");
 		}

		// 01/01/08 ----------------------------------------------------------------------------------

		if (domAl010108) {
			if (BS(35+scarto).trim().length() == 0)
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016", restituisciCodiceCampo(35+scarto), "", "");

			if (BS(36+scarto).trim().length() == 0)
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016", restituisciCodiceCampo(36+scarto), "", "");
		
			if (BS(37+scarto).trim().length() == 0)
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016", restituisciCodiceCampo(37+scarto), "", "");
		}

		return rc;
	}

	//Controllo quadro AN
	/*
    tipoDic == 1 usa il quadro HD, altrimenti HC
	*/
	private int controllaTRecB_Residenza(int tipoDic) {
	      
    int rc = 0;
    int codiceNum = 0;
    
    String quadro = (tipoDic  == 1) ? "HD" :"HC";
    // The HC telephone fields sit 71 positions after the HD ones: with tipoDic 2, telephone is
    // field 96 and mobile is field 97, instead of 25 and 26.
    int scarto =  (tipoDic  == 1) ? 0 : 71; 
   
    //Lunghezze massime dei campi 001, 005, 006, 007, 008
	String codice = quadro+"001001"+"00000001";
	int limite = 40;
	// The length is taken after trimming, so trailing blanks do not count toward the limit. Each
	// field reports 1448 with its length and its limit.
	int numCaratteri = S(codice).trim().length();
	if(numCaratteri > limite) rc = d.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);
	    	
	codice = quadro+"005001"+"00000001";
	limite =20;
	numCaratteri = S(codice).trim().length();
	if(numCaratteri > limite)	rc = d.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);
		    			
	codice = quadro+"006001"+"00000001";
	limite =35;
	numCaratteri = S(codice).trim().length();
	if(numCaratteri > limite)	rc = d.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);
    			
	codice = quadro+"007001"+"00000001";
	limite = 10;
	numCaratteri = S(codice).trim().length();
	if(numCaratteri > limite) rc = d.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);
	
	codice = quadro+"008001"+"00000001";
	limite =35;
	numCaratteri = S(codice).trim().length();
	if(numCaratteri > limite) rc = d.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);

	boolean variazioneAnagrafica_PrimaDich = false;
	// One personal-data change is enough: a value in either field 009 or field 010 makes the
	// residence fields mandatory.
	if(!Util.isNonValorizzato(S(quadro+"009001"+"00000001")) || !Util.isNonValorizzato(S(quadro+"010001"+"00000001"))  ) variazioneAnagrafica_PrimaDich = true;
	
	//Con variazione (009 o 010 valorizzati) i campi di residenza sono obbligatori, altrimenti devono essere assenti
	if(variazioneAnagrafica_PrimaDich) {
		// A string field that reads "0" counts as not filled in, here and in the branch below.
		if(S(quadro+"001001"+"00000001").equals("0")) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro+"001001"+"00000001", "", "");
		}
		if(S(quadro+"002001"+"00000001").equals("0")) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro+"002001"+"00000001", "", "");
		}     			
		//Comune  Codice Catastale
		String codCat = S(quadro+"003001"+"00000001").trim();
		if(codCat.equals("0")) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro+"003001"+"00000001", "", "");
		}
		else{
			boolean e  = ComuniProvincia.esisteCodCat(codCat);
			if(!e) rc = d.DIA(rc, 16, codFiscDichiarante, "1012", quadro + "002001" + "00000001", codCat, "");    			
			}
		      
		if(L(quadro+"004001"+"00000001") == 0) rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro+"004001"+"00000001", "", "");			
			
			
			if(S(quadro+"006001"+"00000001").equals("0")) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro+"006001"+"00000001", "", "");
			}						
	}
	else	{
		if(!S(quadro+"001001"+"00000001").equals("0")) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2225", quadro+"001001"+"00000001", "", "");
		}
		if(!S(quadro+"002001"+"00000001").equals("0")) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2225", quadro+"002001"+"00000001", "", "");
		}     			
		//Comune  Codice Catastale
		String codCat = S(quadro+"003001"+"00000001").trim();
		if(!codCat.equals("0")) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2225", quadro+"003001"+"00000001", "", "");
		}
	      
		if(L(quadro+"004001"+"00000001") != 0) rc = d.DIA(rc, 16, codFiscDichiarante, "2225", quadro+"004001"+"00000001", "", "");			
			
			
			if(!S(quadro+"006001"+"00000001").equals("0")) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "2225", quadro+"006001"+"00000001", "", "");
			}				
								
	}
		            
	//La data 009, se presente, deve essere compresa tra 01/01/2013 e 31/12/2014
	if(L(quadro+"009001"+"00000001") != 0) {
		// Dates are compared as ddMMyyyy strings, and both bounds are included.
		if(!(Util.isData1compresatraData2eData3(S(quadro+"009001"+"00000001"), "01012013", "31122014"))) 
			rc = d.DIA(rc, 16, codFiscDichiarante, "1012", quadro + "009001" + "00000001", S(quadro+"009001"+"00000001"), "");			 
	}
		    	
	//Telefono
	codiceNum = 25+scarto;
	String tel = BS(codiceNum).trim();
	if(tel.length()!=0 && (!Util.isNumericoAssoluto(tel))) rc = d.DIA(rc,16, codFiscDichiarante, "1011",  restituisciCodiceCampo(codiceNum), tel, "");    
	codiceNum = 26+scarto;
	//Cellulare
	String cel = BS(codiceNum).trim();
	if(cel.length()!=0 && (!Util.isNumericoAssoluto(cel))) rc = d.DIA(rc,16, codFiscDichiarante, "1011",  restituisciCodiceCampo(codiceNum), cel, ""); 
    return rc;
	}

	//Controllo Scelte
	private int controllaTRecB_Scelte(){
    int rc = 0;
    
    boolean verificaScelteSostituto = false;
    
    // Severity of the choice warnings: the confirmation severity, raised to 16 when
    // getTipoFornitore() is 1.
    int rcAppo = codGravConferma;
    if(getTipoFornitore() == 1)  rcAppo = 16;
    
    //Quadro B: segnalazione 2021 se sono presenti scelte con assistenza fiscale

    if(BI("Soggetto che ha prestato l'assistenza fiscale")==1) {
    	if(Util.esisteAlmenoUnCampo(recordB,38,49) || Util.esisteAlmenoUnCampo(recordB,109,120) || Util.esisteAlmenoUnCampo(recordB,148,151)   ) {
    		String codice = "XXX20";
    		// A label of 100 or more keeps only its last two digits, so "XXX20" points at spouse
    		// field 120. "XXB49" points at declarant field 49 and wins whenever declarant choices
    		// are present.
    		if(Util.esisteAlmenoUnCampo(recordB,38,49) || (Util.esisteAlmenoUnCampo(recordB,148,149))) codice =  "XXB49";			 
			 rc = d.DIA(rc,rcAppo, codFiscDichiarante,"2021",codice,"","");
			 // The choices are still processed under assistance only when the reported severity is
			 // 8.
			 if(rcAppo == 8) verificaScelteSostituto = true;    			 
    		}
    }

    //quadro b presenza scelte
    int numFirme = 0;
    if((BI("Soggetto che ha prestato l'assistenza fiscale")!=1) || verificaScelteSostituto  ) {
    	// The signature count is the sum of boxes 38-47 and 148-149. The spouse count below uses
    	// 109-118 and 150-151.
    	numFirme =BI(38)+BI(39)+BI(40)+BI(41)+BI(42)+BI(43)+BI(44)+BI(45)+BI(46)+BI(47)+BI(148)+BI(149); 
    	
    	Sezione sez = new Scelte(d,doc,38,48,49,numFirme);
        sez.liquida();    
        
        //Coniuge
        if(BI("Casella coniuge dichiarante")==1) {
        	numFirme = BI(109)+BI(110)+BI(111)+BI(112)+BI(113)+BI(114)+BI(115)+BI(116)+BI(117)+BI(118)+BI(150)+BI(151);
        	sez = new Scelte(d,doc,109,119,120,numFirme); 
        	sez.liquida();
        }
    	
    }          


    //Quadro B: segnalazione 2117 se sono presenti i campi 50-62 o 121-133 con assistenza fiscale
    verificaScelteSostituto = false;
    if(BI("Soggetto che ha prestato l'assistenza fiscale")==1) {
    	if(Util.esisteAlmenoUnCampo(recordB,50,62) || Util.esisteAlmenoUnCampo(recordB,121,133) ) {
    		String codice = "XXX33";
    		if(Util.esisteAlmenoUnCampo(recordB,50,62) ) codice =  "XXB62";			 
    		rc = d.DIA(rc,rcAppo, codFiscDichiarante,"2117",codice,"","");
    		if(rcAppo == 8) verificaScelteSostituto = true;
    	}
    }    
        //quadro b presenza scelte 5xmille
        if(BI("Soggetto che ha prestato l'assistenza fiscale")!=1 || verificaScelteSostituto) {
        	Sezione sez = new ScelteCinque(d,doc,"73014_CinquePerMille_Dic");
        	sez.liquida();
        	//Coniuge
            if(BI("Casella coniuge dichiarante")==1) {            	
            	sez = new ScelteCinque(d,doc,"73014_CinquePerMille_Con");
            	sez.liquida();            	
            }        	
        }		 
    
    return rc;
	}

	//Controllo sostituto d'imposta
	private int controllaTRecB_Sostituto(){
    int rc = 0;
    
    // The substitute data is checked unless field 147 is set and field 146 is "A".
    if(BI(147)==0 || (!BS(146).equals("A"))){
	    //Codice fiscale
	    if(Util.isNonValorizzato(BS("Codice fiscale del sostituto"))) {
	    	 rc = d.DIA(rc,16, codFiscDichiarante,"1014","XXB63","","");
	    }
	    else {
	    	boolean e = Util.controlloCFlegacy(BS("Codice fiscale del sostituto"));
	    	if(!e) rc = d.DIA(rc,16, codFiscDichiarante,"1013","XXB63","","");	    		    		    
	    }
	    // Cognome Nome 
	    boolean noCognome = Util.isNonValorizzato(BS("Cognome del sostituto"));
	    boolean noNome = Util.isNonValorizzato(BS("Nome del sostituto"));
	    boolean noDenominazione = Util.isNonValorizzato(BS("Denominazione del sostituto"));
	    // Exactly one of the two name forms is accepted: surname and name together, or a
	    // denomination. Mixing them, or leaving all three empty, is reported.
	    if(noCognome && noNome && noDenominazione) rc = d.DIA(rc,16, codFiscDichiarante,"2861","XXB","","");
	    if(!noCognome && !noDenominazione) rc = d.DIA(rc,16, codFiscDichiarante,"2854","XXB","","");
	    if(!noNome && !noDenominazione) rc = d.DIA(rc,16, codFiscDichiarante,"2855","XXB","","");
	    if(noDenominazione) {	            	
	        if(noCognome && !noNome) rc = d.DIA(rc,16, codFiscDichiarante,"1016","XXB65","","");	            	
	        if(noNome && !noCognome) rc = d.DIA(rc,16, codFiscDichiarante,"1016","XXB64","","");
	    }
	    // comune
	    if(BS("Comune  del sostituto").trim().length() == 0 ) rc = d.DIA(rc,16, codFiscDichiarante,"1016","XXB67","","");
	    // Provincia
	    if((BS("Sigla della provincia del sostituto").trim().length() == 0 )) rc = d.DIA(rc,16, codFiscDichiarante,"1016","XXB68","","");
	    // Indirizzo
	    if((BS("Indirizzo del sostituto").trim().length() == 0 )) rc = d.DIA(rc,16, codFiscDichiarante,"1016","XXB71","","");
	    // CAP
	    String cap = BS("Cap  del sostituto").trim(); 
	    // A CAP read as "0" counts as missing and is blocking (16). A non-numeric CAP only gets
	    // the confirmation severity.
	    if(cap.equals("0")) rc = d.DIA(rc,16, codFiscDichiarante,"1011","XXB73",cap,"");
	    if(cap.length()!=0 && (!Util.isNumericoAssoluto(cap)))  rc = d.DIA(rc,codGravConferma, codFiscDichiarante,"1011","XXB73",cap,"");
    }
    return rc;
	}

	private int controlloCodiciEclusione(int rc, int[] flagEsclusione, String range){
		
		int[] valori = Util.generaValoriDaRange(range);
		
		for(int i=0;i<valori.length;i++) {
			//Warning se la casella e' barrata ma il flag di esclusione e' inferiore a 12
			if(BI(valori[i]) ==  1 && flagEsclusione[valori[i]] < 12) rc = d.DIA(rc,CODWARNING,codFiscDichiarante,"1019",valori[i]<100 ? "XXB"+valori[i] :   "XXX"+(valori[i]%100),BS(valori[i]),"0");				
			//Warning se la casella non e' barrata ma il flag di esclusione e' 12
			if(BI(valori[i]) ==  0 && flagEsclusione[valori[i]] == 12) rc = d.DIA(rc,CODWARNING,codFiscDichiarante,"1019",valori[i]<100 ? "XXB"+valori[i] :    "XXX"+(valori[i]%100),BS(valori[i]),"1");
		}
		return rc;
	}

	private  boolean verificaCondizionePerDetrazioneAltriRedditi(int i,boolean isSaldo){
		boolean detrAltriRedditi = false;
		
		String quadroC = (i == 1) ?  "CD" : "CC";
		String quadroD = (i == 1) ?  "DD" : "DC";
		
		int numMaxMod = dich.maxModuliDaQuadro(quadroC);
		//Loop dei moduli
		for(int indmod = 1; indmod <= numMaxMod; indmod++) {
			String modulo = mod(indmod);
			for(int j = 6; j <= 8; j++) {
				String riga = Util.formNum(3,j);
				// A row qualifies when column 002 has an amount and column 001 (the code) is zero,
				// in rows 006 to 008 of each module.
				if((L(quadroC+riga+"002"+modulo) > 0) && (L(quadroC+riga+"001"+modulo) == 0)) detrAltriRedditi = true;	
			}
		}
		
		numMaxMod = dich.maxModuliDaQuadro(quadroD);
		//Loop dei moduli
		for(int indmod = 1; indmod <= numMaxMod; indmod++) {
			// This is the 8-digit module suffix, e.g. module 3 gives "00000003".
			String modulo = Util.formNum(8,indmod);
			if(isSaldo) {
				// && binds tighter than ||, so a nonzero column 003 always qualifies; the code-4
				// exclusion in column 001 only limits column 005, and only when isSaldo is true.
				if( (L(quadroD+"003002"+modulo)>0 ) || (L(quadroD+"005002"+modulo)>0) && (I(quadroD+"005001"+modulo) !=4)  ) detrAltriRedditi = true;					
			}
			else {
				if( (L(quadroD+"003002"+modulo)>0 ) || (L(quadroD+"005002"+modulo)>0) ) detrAltriRedditi = true;
			}
		}
		
		return detrAltriRedditi;
	}

	//Verifica se il codice fiscale e' tra quelli esclusi
	private boolean isCFEscluso(String cf){
		
		String[] cf_esclusi = {"97210890584",
				"06363391001",
				"97181460581",
				"80198830582",
				"95031190630",
				"80427570587",
				"80202870582",
				"80218670588",
				"80207790587",
				"00472690585",
				"92000450582",
				"80020250488",
				"80211730587",
				"80213330584",
				"97047140583",
				"80415740580",
				"97420690584",
				"80185250588",
				"80425650589",
				"80184430587",
				"80242250589",
				"97099470581",
				"80230390587",
				"97532760580",
				"80237250586",
				"80188210589",
				"80188230587",
				"80185110584",
				"91009730598",
				"97474140585"};
				
		for(int i=0; i < cf_esclusi.length; i++) {
			// The match is exact, so the code is neither trimmed nor changed in case.
			if(cf_esclusi[i].equals(cf)) return true;
		}
		
		return false;
		
	}

	//Verifica se almeno uno dei campi indicati del quadro FM e' valorizzato
	private boolean esistonoCampiOrdinari(){
		
		int[] campiNumerici = {70,71,72,73,74,75,76,77,78,79,80,81,82,83,84,85,87,89,92,94,95,96,97,98,99,100,101,102,103,104,106,108,109,110,111,112,113,114,115,116,117,118,119,120,121,122,123,124,125,126,127,128,129};
		int[] campiAlfaNumerici = {86,88,91,93,105,107};
		
		String col = "";  
			
		//numerici
		for(int i=0;i<campiNumerici.length;i++) {
			col = Util.formNum(3, campiNumerici[i]);
			// Any failure while reading a numeric field counts as the field being filled in.
			try {
				if(L("FM001"+col+"00000001") != 0)  return true;
			}
			catch (Exception e) {
				return true;
			}
		}
		
		//alfanumerici
		for(int i=0;i<campiAlfaNumerici.length;i++) {
			col = Util.formNum(3, campiAlfaNumerici[i]);
			if(!S("FM001"+col+"00000001").equals("0") ) return true;
		}
		
		return false;
	}

	public RecordParser getRecordM() {
		return recordM;
	}

	public String getVersione(){
		return "1.0.3";
	}

	//costanti liquidazione
	private void impostaCostanti(boolean assistenza){
	    d.getInf().setAnnoPresentazione(2014);
	    // This gives 2013 as the income year.
	    d.getInf().setAnnoRiferimento(d.getInf().getAnnoPresentazione() - 1);
	    d.getInf().ASSISTENZA = assistenza;
	    //ripongo i codici di risposta a 0
	    d.azzeraRC();
	    //gravita' conferma
	    if(d.getInf().ASSISTENZA){
	       d.getInf().CONFERMA = 16;
	    }
	    else if(BI("Flag conferma") == 1){
	       d.getInf().CONFERMA = 8;
	    }
	    else{
	       d.getInf().CONFERMA = 14;
	    }
	 }

	 protected AliquoteBean getAddizionaleBean(String codcat) {
		 // The table is loaded on first use and then reused. Its description is split on '*' into
		 // the rate fields.
		 if(tabCatastali == null) tabCatastali = new UtilizzaRisorsa("addizionali_comunali_14");
		 return new AliquoteBean(codcat, tabCatastali.getDescrizione(codcat).split("\\*"));
		 	 
	 }

	 	private boolean inserisciCampo(String codice,float valore){		
			// When currentSystem is 0, any field is written, rounded to a whole number. Otherwise
			// only codes starting with R, X, S, Y or Z are written. The result is false when
			// nothing was written.
			if(d.getInf().currentSystem == 0) {
				valore = Math.round(valore);
				dich.scriviValoreCampo(codice,valore);
				return true;				
			}

			// An empty codice throws here.
			if(codice.substring(0,1).equals("R") || codice.substring(0,1).equals("X") || codice.substring(0,1).equals("S")  || codice.substring(0,1).equals("Y")  || codice.substring(0,1).equals("Z"))  {
				valore = Math.round(valore);
				dich.scriviValoreCampo(codice,valore);
				return true;
			}
			
			return false;
	 	}

	 	private boolean inserisciCampo(String codice,String valore){
	 		
			// Under assistance any field is written. Otherwise the same prefix rule as the numeric
			// overload applies.
			if(d.getInf().ASSISTENZA){
				dich.scriviValoreCampo(codice, valore.trim());
				return true;
			}
			if(codice.substring(0,1).equals("R") || codice.substring(0,1).equals("X") || codice.substring(0,1).equals("S")  || codice.substring(0,1).equals("Y")  || codice.substring(0,1).equals("Z"))  {
				dich.scriviValoreCampo(codice, valore.trim());
				return true;
			}
			
			return false;
	 	}

	 	//Il codice sede e' di 3 cifre
		private boolean isCodiceSedeSostituto(String valore){
			
			// Returns true only when the trimmed length is 3 and the first three characters are
			// digits.
			if(valore.trim().length() != 3) return false;
			
			for (int i=0; i < 3; i++) {
				if(!Character.isDigit(valore.charAt(i))) return false;
			}
			
			return true;
		}

		public void liquidaAssistenza(String quadro, String modulo){
			
			// Under assistance every check severity is raised to 16 before any check runs.
			codGravConferma = 16; //gravita' conferma per i controlli del servizio assistenza
			codGrav12 = 16;
			codGravDatiIncoerenti = 16;
			
			codFiscDichiarante = BS("Codice fiscale del soggetto dichiarante").trim();
			 
		    // The new Inf must exist before impostaCostanti, which writes its constants through
		    // d.getInf().
		    d.setInf(new Inf());  //viene costruito al volo uno strato istanza
		     
		    impostaCostanti(true);
		 
		    initDati();
		     
		    	if(quadro.equals("AN"))		controllaTRecB();
		    	else if(quadro.equals("PD")){
					liquidaFamiliari("PD");
					liquidaFamiliariBis();
				}
		    	else if(quadro.equals("PC")){
		    		liquidaFamiliari("PC");
		    		liquidaFamiliariBis();
			    }
		    	else if(quadro.equals("AD"))	liquidaA("AD");
		    	else if(quadro.equals("AC"))	liquidaA("AC");
		    	else if(quadro.equals("BD"))	liquidaB("BD");
		    	else if(quadro.equals("BC"))	liquidaB("BC");
		    	else if(quadro.equals("CD"))	liquidaC("CD");
		    	else if(quadro.equals("CC"))	liquidaC("CC");
		    	else if(quadro.equals("DD"))	liquidaD("DD");
		    	else if(quadro.equals("DC"))	liquidaD("DC");
		    	else if(quadro.equals("ED"))	liquidaE("ED");
		    	else if(quadro.equals("EC"))	liquidaE("EC");
		    	else if(quadro.equals("FD"))	liquidaF("FD");
		    	else if(quadro.equals("FC"))	liquidaF("FC");
		    	else if(quadro.equals("GD"))	liquidaG("GD");
		    	else if(quadro.equals("GC"))	liquidaG("GC");
		    	else if(quadro.equals("ID"))	liquidaI("ID");
		    	else if(quadro.equals("IC"))	liquidaI("IC");
		    
		    	
			// PL and PR are cleared before they are recomputed, so values from an earlier run
			// cannot remain. The messages are added last.
			if(quadro.equals("PL") ){
				dich.eliminaQuadro("PL");
			    dich.eliminaQuadro("PR");
			    liquidaPL();
			    liquidaPLEsclusione();
			    addMessaggi();
	    	}
			
  		  	if(quadro.equals("TT")   ) liquidaTT();
  		  		  
		  }

		//Controllo del quadro TT: segnala 2300 se il campo TT001001 non e' valorizzato
		private void liquidaTT(){
			// An unfilled field reads "0", which triggers 2300 with blocking severity 16.
			if(dich.prendiValoreCampo("TT00100100000001").equals("0")) {
				d.DIA(0,16,codFiscDichiarante,"2300","","","");
			}
		}

	private void addMessaggi() {
		String messaggioTotale = "";
		UtilizzaRisorsa mes = new UtilizzaRisorsa("73013_messaggi");

//	MESSAGGI DICHIARANTI --------
		Vector<Campo> codiciMesDic = dich.ricavaCampoDaQuadro("ND");
		if (codiciMesDic != null && codiciMesDic.size() > 0) {
			messaggioTotale += "DICHIARANTE: -----";
		}

		for (Iterator<Campo> iterator = codiciMesDic.iterator(); iterator.hasNext();) {
			Campo campo = iterator.next();
			// A value of "1" acts as a plain flag and prints only the description; any other value
			// is appended after it.
			messaggioTotale += " " + mes.getDescrizione(campo.getRiga()) + " "
					+ ((campo.getValore()).equals("1") ? "" : campo.getValore()) + " --------- ";
		}

//	MESSAGGI CONIUGE --------
		Vector<Campo> codiciMesCon = dich.ricavaCampoDaQuadro("NC");
		if (codiciMesCon != null && codiciMesCon.size() > 0) {
			messaggioTotale += " ----- CONIUGE: -----";
		}
		for (Iterator<Campo> iterator = codiciMesCon.iterator(); iterator.hasNext();) {
			Campo campo = iterator.next();
			messaggioTotale += " " + mes.getDescrizione(campo.getRiga()) + " "
					+ ((campo.getValore()).equals("1") ? "" : campo.getValore()) + " --------- ";
		}

		// Dependant and spouse messages end up concatenated in this single field.
		dich.scriviValoreCampo("PL17000100000001", messaggioTotale);
	}

	public int liquida() {
		setVarGlob(new Globali());

		int rc = 0;

		// Severity for confirmable anomalies is 8 when the flag read by BI(8) equals 1, otherwise
		// 14; the quadro checks pass it through codGravConferma.
		codGravConferma = (BI(8) == 1) ? 8 : 14;
		codGravDatiIncoerenti = 16;

		codFiscDichiarante = BS("Codice fiscale del soggetto dichiarante").trim();

		impostaCostanti(false);

		// Must precede every liquida* call, because they read doc and the dati* objects built
		// here.
		initDati();

		rc = Util.aggRc(rc, controllaTRecB());

		if (dich.esisteQuadro("PD"))
			rc = Util.aggRc(rc, liquidaFamiliari("PD"));
		if (dich.esisteQuadro("PC"))
			rc = Util.aggRc(rc, liquidaFamiliari("PC"));

		// Runs after both family quadri, PD and PC, have been processed individually.
		if (dich.esisteQuadro("PD") || dich.esisteQuadro("PC"))
			rc = Util.aggRc(rc, liquidaFamiliariBis());

		if (dich.esisteQuadro("AD"))
			rc = Util.aggRc(rc, liquidaA("AD"));
		if (dich.esisteQuadro("AC"))
			rc = Util.aggRc(rc, liquidaA("AC"));

		if (dich.esisteQuadro("BD"))
			rc = Util.aggRc(rc, liquidaB("BD"));
		if (dich.esisteQuadro("BC"))
			rc = Util.aggRc(rc, liquidaB("BC"));

		if (dich.esisteQuadro("CD"))
			rc = Util.aggRc(rc, liquidaC("CD"));
		if (dich.esisteQuadro("CC"))
			rc = Util.aggRc(rc, liquidaC("CC"));

		if (dich.esisteQuadro("DD"))
			rc = Util.aggRc(rc, liquidaD("DD"));
		if (dich.esisteQuadro("DC"))
			rc = Util.aggRc(rc, liquidaD("DC"));

		if (dich.esisteQuadro("ED"))
			rc = Util.aggRc(rc, liquidaE("ED"));
		if (dich.esisteQuadro("EC"))
			rc = Util.aggRc(rc, liquidaE("EC"));

		if (dich.esisteQuadro("FD"))
			rc = Util.aggRc(rc, liquidaF("FD"));
		if (dich.esisteQuadro("FC"))
			rc = Util.aggRc(rc, liquidaF("FC"));

		if (dich.esisteQuadro("GD"))
			rc = Util.aggRc(rc, liquidaG("GD"));
		if (dich.esisteQuadro("GC"))
			rc = Util.aggRc(rc, liquidaG("GC"));

		if (dich.esisteQuadro("ID"))
			rc = Util.aggRc(rc, liquidaI("ID"));
		if (dich.esisteQuadro("IC"))
			rc = Util.aggRc(rc, liquidaI("IC"));

		// Runs after every quadro so that it receives the rc accumulated so far; moving it earlier
		// would hide their outcomes from it.
		rc = Util.aggRc(rc, liquidaRecordM(rc));

		if (dich.esisteQuadro("MD"))
			rc = Util.aggRc(rc, liquidaAnnotazioni("MD"));
		if (dich.esisteQuadro("MC"))
			rc = Util.aggRc(rc, liquidaAnnotazioni("MC"));

		rc = Util.aggRc(rc, liquidaPL());

		rc = Util.aggRc(rc, liquidaPLEsclusione());

		// The result is the larger of the locally merged rc and the one held by d, so neither can
		// lower the other.
		return Math.max(rc, d.restituisciRC());

	}

	private void initDati() {
		doc = new ContenutoDocumento(recordB, dich);
		datiAttivitaSportive = new DatiAttivitaSportive(doc);
		datiProspetto = new DatiProspettoLiquidazione(doc);
		datiQuadroC = new DatiQuadroC(doc);
		datiLavoroStraordinario = new DatiLavoroStraordinario(doc, 4);
		datiQuadroD = new DatiQuadroD(doc);
	}

	private int liquidaA(String quadro) {
		int rc = 0;

		// Under assistance, a blank spouse tax code with any spouse quadro present raises 2830 at
		// severity 16; liquidaB and liquidaC repeat the test, so each call can raise it again.
		if (d.getInf().ASSISTENZA) {
			// coniuge non indicato ma quadri del coniuge presenti
			if (Util.isNonValorizzato(BS("Codice Fiscale Coniuge"))
					&& (doc.dich.esisteQuadro("AC") || doc.dich.esisteQuadro("BC") || doc.dich.esisteQuadro("CC")
							|| doc.dich.esisteQuadro("DC") || doc.dich.esisteQuadro("EC") || doc.dich.esisteQuadro("FC")
							|| doc.dich.esisteQuadro("GC") || doc.dich.esisteQuadro("IC") || doc.dich.esisteQuadro("PC"))) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "2830", "XXB88", "", "");
			}
		}

		int n_righi = 8;
		Sezione sez = new SezioneTerreni(d, doc, quadro, dich.maxModuliDaQuadro(quadro), 1, n_righi);
		sez.liquida();

		return d.restituisciRC();
	}

	private int liquidaAnnotazioni(String quadro) {
		int rc = 0;
		int numMaxMod = dich.maxModuliDaQuadro(quadro);
		String modulo = "";
		String riga = "";

		// Each module has ten annotation rows, and field 001 of a present row must hold exactly
		// three characters after trimming.
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			modulo = Util.formNum(8, indmod);
			for (int rig = 1; rig <= 10; rig++) {
				riga = Util.formNum(3, rig);

				// An empty code raises 2681 here, and it also fails the three-character test
				// below, so it raises 2680 as well.
				if (S(quadro + riga + "001" + modulo).trim().length() == 0
						&& dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
					rc = d.DIA(rc, codGrav12, codFiscDichiarante, "2681", quadro + riga + "001" + modulo, "", "");
				}

				if (S(quadro + riga + "001" + modulo).trim().length() != 3
						&& dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
					rc = d.DIA(rc, codGrav12, codFiscDichiarante, "2680", quadro + riga + "001" + modulo,
							S(quadro + riga + "001" + modulo), "");
				}
			}
		}

		return rc;
	}

	private int liquidaB(String quadro) {
		int rc = 0;
		if (d.getInf().ASSISTENZA) {
			if (Util.isNonValorizzato(BS("Codice Fiscale Coniuge"))
					&& (doc.dich.esisteQuadro("AC") || doc.dich.esisteQuadro("BC") || doc.dich.esisteQuadro("CC")
							|| doc.dich.esisteQuadro("DC") || doc.dich.esisteQuadro("EC") || doc.dich.esisteQuadro("FC")
							|| doc.dich.esisteQuadro("GC") || doc.dich.esisteQuadro("IC") || doc.dich.esisteQuadro("PC"))) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "2830", "XXB88", "", "");
			}
		}

		int n_righi = 8;
		// Severity handed to the rent search: 4 under assistance, otherwise the CONFERMA value.
		int rcAppo = d.getInf().CONFERMA;
		if (d.getInf().ASSISTENZA)
			rcAppo = 4;

		// Rows 1 to 8 hold the buildings and rows 11 to 13 the agreed rents, which the search then
		// cross-checks.
		Sezione sez = new SezioneFabbricatiPF(d, doc, quadro, dich.maxModuliDaQuadro(quadro), 1, n_righi, "");
		sez.liquida();

		sez = new SezioneCanoniConvenzionaliPF(d, doc, quadro, dich.maxModuliDaQuadro(quadro), 11, 13);
		sez.liquida();

		sez = new RicercaCanoniConvenzionaliPF(d, doc, quadro, dich.maxModuliDaQuadro(quadro), 1, n_righi, 11, 13,
				rcAppo);
		sez.liquida();

		return d.restituisciRC();
	}

	public int liquida730CasiParticolariAssistenza() {
		int rc = 0;
		double comodo = 0.0;

		// When flag 145 is set, the six CD amounts must not all be zero, or 2625 is raised.
		if (BI(145) == 1) {
			comodo = D("CD00100300000001") + D("CD00200300000001") + D("CD00300300000001") + D("CD00600200000001")
					+ D("CD00700200000001") + D("CD00800200000001");

			if (comodo == 0.0) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "2625", "XXX45", "", "");
			}

		}

		return Math.max(rc, d.restituisciRC());

	}

	private int liquidaC(String quadro) {
		int rc = 0;
		boolean flagSezione = false;
		String mod1 = "00000001";
		String codice = "";
		long valore = 0;
		float comodo = 0L;
		boolean dichiarante = (quadro.charAt(1) == 'D') ? true : false;

		if (d.getInf().ASSISTENZA) {
			if (Util.isNonValorizzato(BS("Codice Fiscale Coniuge"))
					&& (doc.dich.esisteQuadro("AC") || doc.dich.esisteQuadro("BC") || doc.dich.esisteQuadro("CC")
							|| doc.dich.esisteQuadro("DC") || doc.dich.esisteQuadro("EC") || doc.dich.esisteQuadro("FC")
							|| doc.dich.esisteQuadro("GC") || doc.dich.esisteQuadro("IC") || doc.dich.esisteQuadro("PC"))) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "2830", "XXB88", "", "");
			}
		}

		int numMaxMod = dich.maxModuliDaQuadro(quadro);
		boolean presenzaRedditoDipOPens = false;
		boolean presenzaPensione = false;
		boolean presenzaLavDip = false;
		boolean alimenti = false;
		boolean spettaSicurezza = false;
		boolean redditiAssimilati = false;
		boolean redditiLavoroSezI = false;
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String mioModello = Util.formNum(8, indmod);
			for (int indriga = 1; indriga <= 3; indriga++) {
				int tipoReddito = 0;
				String miaRiga = Util.formNum(3, indriga);
				String quadroRiga = quadro + miaRiga;
				if (dich.esisteQuadroRigaModello(quadroRiga + mioModello)) {
					// Field keys are quadro + row(3) + column(3) + module(8), e.g. "CD" + "001" +
					// "001" + "00000001" = "CD00100100000001".
					tipoReddito = I(quadroRiga + "001" + mioModello);
					if (tipoReddito == 0)
						rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadroRiga + "001" + mioModello, "", "");
					else {
						if (tipoReddito != 1) {
							redditiLavoroSezI = true;
							if (I(quadroRiga + "002" + mioModello) == 0)
								rc = d.DIA(rc, codGrav12, codFiscDichiarante, "1016", quadroRiga + "002" + mioModello, "", "");
						}
					}

					float reddito = F(quadroRiga + "003" + mioModello);
					// A zero amount is an anomaly, and only a nonzero amount marks the section as
					// filled for the checks on rows 9 to 13.
					if (reddito == 0)
						rc = d.DIA(rc, codGrav12, codFiscDichiarante, "1016", quadroRiga + "003" + mioModello, "", "");
					else
						flagSezione = true;

					if (reddito > 0 && tipoReddito != 1)
						spettaSicurezza = true;

					if (reddito != 0) {
						presenzaRedditoDipOPens = true;
					}

					if (tipoReddito == 1)
						presenzaPensione = true;
					if (tipoReddito == 2)
						presenzaLavDip = true;
				}

			}

			// In rows 6 to 8, type 1 with a positive amount counts as alimony and type 0 counts as
			// assimilated income.
			for (int indriga = 6; indriga <= 8; indriga++) {
				String miaRiga = Util.formNum(3, indriga);
				String quadroRiga = quadro + miaRiga;
				if (dich.esisteQuadroRigaModello(quadroRiga + mioModello)) {
					if (F(quadroRiga + "002" + mioModello) == 0)
						rc = d.DIA(rc, codGrav12, codFiscDichiarante, "1016", quadroRiga + "002" + mioModello, "", "");
					else
						flagSezione = true;
					if (I(quadroRiga + "001" + mioModello) == 1 && F(quadroRiga + "002" + mioModello) > 0)
						alimenti = true;

					if (I(quadroRiga + "001" + mioModello) == 0 && F(quadroRiga + "002" + mioModello) > 0)
						redditiAssimilati = true;
				}
			}

		}

		// This check and the ones below read only module 1.
		codice = quadro + "000001" + mod1;
		valore = L(codice);
		if (valore != 0 && !redditiLavoroSezI && !redditiAssimilati) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2223", codice, valore, "");
		}

		LavoroStraordinario ls = new LavoroStraordinario(d, quadro, datiLavoroStraordinario,
				BI("Casella mod. 730 integrativo") > 0);
		ls.controlla();

		codice = quadro + "009001" + mod1;
		valore = L(codice);
		if (valore != 0 && !flagSezione) {
			rc = d.DIA(rc, codGrav12, codFiscDichiarante, "2877", codice, valore, "");
		}

		codice = quadro + "010001" + mod1;
		valore = L(codice);
		if (valore != 0 && !flagSezione) {
			rc = d.DIA(rc, codGrav12, codFiscDichiarante, "2878", codice, valore, "");
		}

		codice = quadro + "011001" + mod1;
		valore = L(codice);
		if (valore != 0 && !flagSezione) {
			rc = d.DIA(rc, codGrav12, codFiscDichiarante, "2878", codice, valore, "");
		}

		codice = quadro + "012001" + mod1;
		valore = L(codice);
		if (valore != 0 && !flagSezione) {
			rc = d.DIA(rc, codGrav12, codFiscDichiarante, "2878", codice, valore, "");
		}

		codice = quadro + "013001" + mod1;
		valore = L(codice);
		if (valore != 0 && !flagSezione) {
			rc = d.DIA(rc, codGrav12, codFiscDichiarante, "2879", codice, valore, "");
		}

		long redditiPensione = datiQuadroC.calcTotaleRedditiPensioni(quadro);
		comodo = datiQuadroC.calcTotaleRedditiSezI(quadro) - redditiPensione;
		codice = quadro + "005001" + mod1;
		valore = L(codice);

		if (valore != 0 && comodo == 0.00) {
			rc = d.DIA(rc, codGrav12, codFiscDichiarante, "2973", codice, valore, "");
		}

		// The 1012 warnings for missing days are raised only when d.getInf().currentSystem is 0.
		if (presenzaLavDip && d.getInf().currentSystem == 0) {
			if (valore == 0) {
				rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1012", codice, valore, "");
			}
		}

		codice = quadro + "005002" + mod1;
		valore = L(codice);

		if (valore != 0 && redditiPensione == 0) {
			rc = d.DIA(rc, codGrav12, codFiscDichiarante, "2974", codice, valore, "");
		}

		if (presenzaPensione && d.getInf().currentSystem == 0) {
			if (valore == 0) {
				rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1012", codice, valore, "");
			}
		}
		// giorni di lavoro dipendente e di pensione oltre l'anno
		comodo = F(quadro + "005001" + mod1) + F(quadro + "005002" + mod1);
		// Employment and pension days together cannot exceed one year, e.g. 200 + 200 = 400 raises
		// 2975.
		if (comodo > 365) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2975", quadro + "005001" + mod1, comodo, "");

		}

		if (F(quadro + "014001" + mod1) > 0 && !presenzaRedditoDipOPens && !alimenti && !redditiAssimilati) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2984", quadro + "014" + mod1, comodo, "");

		}

		// Stores this quadro's rc in the globals, merged with what is already recorded for the
		// same quadro.
		varGlob.scriviImporto(quadro, Util.aggRc((int) varGlob.ricavaImporto(quadro), rc));

		return Math.max(rc, d.restituisciRC());

	}

    /**
     * Checks rows 1–7 of every module of the given quadro and returns the merged result code.
     */
    private int liquidaD(String quadro) {
        int rc = 0;

        String indiriz, modello, mioQuadro;
        boolean br;
        long spese;
        // Assistance returns with no spouse tax code are signalled with 2830 whenever any of the
        // listed C quadri is present.
        if (d.getInf().ASSISTENZA && Util.isNonValorizzato(BS("Codice Fiscale Coniuge")) &&
                (this.doc.dich.esisteQuadro("AC") ||
                        this.doc.dich.esisteQuadro("BC") ||
                        this.doc.dich.esisteQuadro("CC") ||
                        this.doc.dich.esisteQuadro("DC") ||
                        this.doc.dich.esisteQuadro("EC") ||
                        this.doc.dich.esisteQuadro("FC") ||
                        this.doc.dich.esisteQuadro("GC") ||
                        this.doc.dich.esisteQuadro("IC") ||
                        this.doc.dich.esisteQuadro("PC"))) {
          rc = d.DIA(rc, 16, //
              codFiscDichiarante, //
              "2830", //
              "XXB88", //
              "", "");
      }
        // quadro del dichiarante se la seconda lettera e' 'D'
        br = (quadro.charAt(1) == 'D');
        int numMaxMod;
        numMaxMod = dich.maxModuliDaQuadro(quadro);

        boolean altriRedditi = false;
        for (int indmod = 1; indmod <= numMaxMod; indmod++) {
            // Field keys are quadro + 3-digit row + 3-digit column + 8-digit module, e.g. "ED" +
            // "004" + "003" + "00000001".
            modello = Util.formNum(8, indmod);
            for (int indriga = 1; indriga <= 7; indriga++) {
                indiriz = Util.formNum(3, indriga);
                mioQuadro = quadro + indiriz;
                if (dich.esisteQuadroRigaModello(mioQuadro + modello)) {
                    if (L(mioQuadro + "001" + modello) == 0) rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1016", mioQuadro + "001" + modello, "", "");
                    // Column 001 is required on every existing row, column 002 only on rows 1 to
                    // 4.
                    if (indriga <= 4) if (L(mioQuadro + "002" + modello) == 0) rc = d.DIA(rc, codGrav12, codFiscDichiarante, "1016", mioQuadro + "002" + modello, "", "");
                    if (br && 1 <= indriga && indriga <= 5) if (L(mioQuadro + "002" + modello) > 0) altriRedditi = true;
                    if (!br && 1 <= indriga && indriga <= 4) if (L(mioQuadro + "002" + modello) > 0) altriRedditi = true;
                    if (!br && indriga == 5) if (L(mioQuadro + "001" + modello) == 3) if (L(mioQuadro + "002" + modello) > 0) altriRedditi = true;

                    // On row 4, an expense in column 003 requires column 001 to be 1, 2 or 3. On
                    // rows 4 and 5 the expense may not exceed the amount in column 002.
                    if (indriga == 4) {
                        spese = L(mioQuadro + "003" + modello);
                        if (spese > 0) {
                            if (!Util.isInside(L(mioQuadro + "001" + modello), "1,2,3,"))
                                rc = d.DIA(rc, codGrav12, codFiscDichiarante, "2875", mioQuadro + "   " + modello, "", "");
                        }
                        if (spese > (L(mioQuadro + "002" + modello))) rc = d.DIA(rc, 16, codFiscDichiarante, "2876", mioQuadro + "   " + modello, spese, L(mioQuadro + "002" + modello));
                    }

                    if (indriga == 5) {
                        spese = L(mioQuadro + "003" + modello);
                        if (spese > (L(mioQuadro + "002" + modello))) rc = d.DIA(rc, 16, codFiscDichiarante, "2876", mioQuadro + "   " + modello, spese, L(mioQuadro + "002" + modello));
                    }

                    if (indriga == 6) {
                        // Row 6: column 002 may be 1 only when column 001 is 10. Columns 003 and
                        // 004 are required, and column 005, when filled, may not be below column
                        // 004.
                        if (L(mioQuadro + "001" + modello) != 10 && L(mioQuadro + "002" + modello) == 1) rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2897", mioQuadro + "002" + modello, "", "");
                        if (L(mioQuadro + "003" + modello) == 0) rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1016", mioQuadro + "003" + modello, "", "");
                        if (L(mioQuadro + "004" + modello) == 0) rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1016", mioQuadro + "004" + modello, "", "");
                        if (L(mioQuadro + "005" + modello) != 0)
                            if (L(mioQuadro + "005" + modello) < L(mioQuadro + "004" + modello)) rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2210", mioQuadro + "005" + modello, "", "");
                    }

                    if (indriga == 7) {
                        if (L(mioQuadro + "003" + modello) == 0) rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1016", mioQuadro + "003" + modello, "", "");
                        // Row 7: column 004 is required unless column 001 is 7.
                        if (L(mioQuadro + "004" + modello) == 0 && L(mioQuadro + "001" + modello) != 7) rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1016", mioQuadro + "004" + modello, "", "");
                        if (L(mioQuadro + "004" + modello) > 0 && (I(mioQuadro + "001" + modello) == 6 || I(mioQuadro + "001" + modello) == 7 || I(mioQuadro + "001" + modello) == 8))
                            altriRedditi = true;
                        if (L(mioQuadro + "001" + modello) == 1 && L(mioQuadro + "002" + modello) == 1) rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2901", mioQuadro + "002" + modello, "", "");
                    }
                }
            }
        }

        // Merges this result into the value already stored under quadro instead of replacing it.
        varGlob.scriviImporto(quadro, Util.aggRc((int) varGlob.ricavaImporto(quadro), rc));
        return rc;
    }

    /**
     * Runs the six sections in order and merges their result codes into one.
     */
    private int liquidaE(String quadro) {
        int rc = 0;

        // Same check as in liquidaD, so each of the two quadri reports it on its own.
        if (d.getInf().ASSISTENZA && Util.isNonValorizzato(BS("Codice Fiscale Coniuge")) &&
                (this.doc.dich.esisteQuadro("AC") ||
                        this.doc.dich.esisteQuadro("BC") ||
                        this.doc.dich.esisteQuadro("CC") ||
                        this.doc.dich.esisteQuadro("DC") ||
                        this.doc.dich.esisteQuadro("EC") ||
                        this.doc.dich.esisteQuadro("FC") ||
                        this.doc.dich.esisteQuadro("GC") ||
                        this.doc.dich.esisteQuadro("IC") ||
                        this.doc.dich.esisteQuadro("PC"))) {
          rc = d.DIA(rc, 16, //
              codFiscDichiarante, //
              "2830", //
              "XXB88", //
              "", "");
      }

        // La E è una macrosezione
        // Verifico la prima sezione
        rc = Util.aggRc(rc, liquidaESezI(quadro));

        // Verifico la seconda sezione
        rc = Util.aggRc(rc, liquidaESezII(quadro));

        // Verifico la terza sezione
        rc = Util.aggRc(rc, liquidaESezIII(quadro));

        // Verifico la quarta sezione
        rc = Util.aggRc(rc, liquidaESezIV(quadro));

        // Verifico la quinta sezione
        rc = Util.aggRc(rc, liquidaESezV(quadro));

        // Verifico la sesta sezione
        rc = Util.aggRc(rc, liquidaESezVI(quadro));

        return rc;
    }

    private int liquidaESezI(String quadro) {
        int rc = 0;

        String mod1, codice;
        int numMaxMod;
        float comodo, limite, dichiarato;
        comodo = 0;
        limite = 0;
        codice = "";

        mod1 = "00000001";
        numMaxMod = dich.maxModuliDaQuadro(quadro);

        float RP11 = 0;
        float RP12 = 0;
        float RP22 = 0;

        String panello; //quadro di supporto per verificare se è un quadro E di 730 o 730/bis
        // JE holds the source amounts for ED, LE those for any other quadro.
        if (quadro.equals("ED")) {
            panello = "JE";
        } else {
            panello = "LE";
        }

        if (d.getInf().ASSISTENZA) {

            // The three source boxes are summed and 129 subtracted, and only the excess is carried
            // into E1, E2 and E3. It fills the first E1 box first, then E2, and the rest goes to
            // the second E1 box. E.g. sources 40, 100 and 60 give an excess of 71: RP11 = 40, the
            // remaining 31 fits in E2, so RP22 = 31 and RP12 = 0.
            comodo = F(panello + "001" + "001" + mod1) + //
                    F(panello + "001" + "002" + mod1) + //
                    F(panello + "002" + "001" + mod1) - //
                    129.0F;

            if (comodo <= 0) {
                // totale entro i 129 euro: nulla da riportare
                RP11 = 0;
                RP12 = 0;
                RP22 = 0;
            } else // se sono superiori a 129 euro
                if (comodo > F(panello + "001" + "001" + mod1)) {
                    RP11 = F(panello + "001" + "001" + mod1); // RP11 è quello che riporto nel campo E1
                    comodo = comodo - F(panello + "001" + "001" + mod1);

                    // VERIFICO L'ECCEDENZA SU E2
                    if (comodo > D(panello + "002" + "001" + mod1)) {
                        // se l'eccedenzia è maggiore di E2 riporto il suo valore in E2
                        RP22 = F(panello + "002" + "001" + mod1);
                        RP12 = comodo - F(panello + "002" + "001" + mod1);
                    } else {
                        // altrimenti la metto in RP22 l'importo
                        RP22 = comodo;
                        RP12 = 0;
                    }
                } else {
                    // l'eccedenza sta tutta in E1
                    RP11 = comodo;
                    RP22 = 0;
                    RP12 = 0;
                }
        }

        // associo a E1, E2 E3 i dati che da come risultato il mio calcolo
        if (d.getInf().ASSISTENZA) {
            // The user's E1–E3 are overwritten with the computed excess. The totals below read
            // these same fields, so this write must stay ahead of them.
            inserisciCampo(quadro + "001" + "001" + mod1, RP11);
            inserisciCampo(quadro + "001" + "002" + mod1, RP12);
            inserisciCampo(quadro + "002" + "001" + mod1, RP22);
        }

        // leggo le caselle E1,E2, e E3 per fare il totale
        float sommaE1_E3 = 0F;
        // On this system each box counts only its part above 129, e.g. E1 = 200 contributes 71 and
        // E1 = 100 contributes 0. E4 is always added in full.
        if (d.getInf().currentSystem == 0) { // nasconde le caselle sotto i 129 euro
            float eccedenzaE1 = F(quadro + "001" + "001" + mod1) >= 129.0F ? F(quadro + "001" + "001" + mod1) - 129.0F : 0.0F;
            float eccedenzaE2 = F(quadro + "001" + "002" + mod1) >= 129.0F ? F(quadro + "001" + "002" + mod1) - 129.0F : 0.0F;
            float eccedenzaE3 = F(quadro + "002" + "001" + mod1) >= 129.0F ? F(quadro + "002" + "001" + mod1) - 129.0F : 0.0F;
            sommaE1_E3 = eccedenzaE1 + eccedenzaE2 + eccedenzaE3 + F(quadro + "003" + "001" + mod1); // E4
        } else
            sommaE1_E3 = F(quadro + "001" + "001" + mod1) + F(quadro + "001" + "002" + mod1) + F(quadro + "002" + "001" + mod1) + F(quadro + "003" + "001" + mod1);

        // Verifico il limite di reddito complessivo per la richiesta di
        // detrazione al 19%
        if (F(quadro + "001" + "001" + mod1) == 0.00F && F(quadro + "001" + "002" + mod1) == 0.00F && F(quadro + "002" + "001" + mod1) == 0.00F)
            limite = 15494.0F;
        else
            limite = 15365.0F;
        if (F(quadro + "000" + "000" + mod1) != 0) if (sommaE1_E3 <= limite) rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2979", quadro + "000" + "000", "", "");

        // le validazioni vengono eseguite sui dati inseriti dall'utente
        // limite sul rigo 002
        codice = quadro + "002" + "001" + mod1;
        dichiarato = F(codice);
        if (dichiarato > 6197) rc = d.DIA(rc, 16, codFiscDichiarante, "1027", codice, dichiarato, 6197.0);

        // limite sul rigo 007
        codice = quadro + "007" + "001" + mod1;
        dichiarato = F(codice);
        if (dichiarato > 4000) rc = d.DIA(rc, 16, codFiscDichiarante, "1027", codice, dichiarato, 4000.0);

        // Indexed directly by codice onere, so codes must lie in 0–99; any other code throws
        // ArrayIndexOutOfBoundsException. campoOnere keeps the field of the last row seen for each
        // code, and the limit and duplicate messages point there.
        float[] importoOnere = new float[100];
        int[] contatore = new int[100];
        String[] campoOnere = new String[100];

        // Verifico per ogni modulo
        for (int indmod = 1; indmod <= numMaxMod; indmod++) {
            String mioModello = Util.formNum(8, indmod);

            codice = quadro + "004" + "001" + mioModello;

            dichiarato = F(codice);
            limite = 18076.0F;
            // Row 004 column 001 is checked in every module, each one separately against 18076.
            if (dichiarato > limite) rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1027", codice, dichiarato, limite);

            // il rigo 006 e' ammesso solo nei primi tre moduli
            if (indmod <= 3) {
                codice = quadro + "006" + "000" + mioModello;
                dichiarato = F(codice);
                // Column 000 of row 006 is required whenever column 001 holds an amount.
                if (dichiarato == 0 && F(quadro + "006" + "001" + mioModello) > 0) rc = d.DIA(rc, 16, codFiscDichiarante, "1016", codice, dichiarato, "");
                codice = quadro + "006" + "001" + mioModello;
                dichiarato = F(codice);
                limite = 15366F;
                // When filled, column 001 of row 006 must be at least 15366.
                if (dichiarato > 0 && dichiarato < limite) rc = d.DIA(rc, 16, codFiscDichiarante, "2859", codice, dichiarato, limite);
            } else if (F(quadro + "006" + "001" + mioModello) > 0) rc = d.DIA(rc, 16, codFiscDichiarante, "2982", quadro + "006" + "001" + mioModello, "", "");

            for (int indriga = 8; indriga <= 12; indriga++) {
                // Controllo solo le righe esistenti nel modello e accumulo
                // gli importi per codice onere
                String quadroRiga;
                quadroRiga = quadro + Util.formNum(3, indriga);
                if (dich.esisteQuadroRigaModello(quadroRiga + mioModello)) {
                    codice = quadroRiga + "002" + mioModello;
                    int codice_onere = I(quadroRiga + "001" + mioModello);
                    long importo = L(codice);
                    // A code without an amount, or an amount without a code, is signalled, but the
                    // row is still accumulated below.
                    if (codice_onere != 0 && importo == 0) rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2946", quadroRiga + "   " + mioModello, "", "");
                    if (codice_onere == 0 && importo != 0) rc = d.DIA(rc, 16, codFiscDichiarante, "2947", quadroRiga + "   " + mioModello, "", "");

                    // i codici onere 14 e 16 hanno un limite proprio per singola riga,
                    // gli altri vengono accumulati per codice onere
                    if (codice_onere == 14) {
                        limite = 1549F;
                        if (importo > limite) rc = d.DIA(rc, 16, codFiscDichiarante, "1027", codice, importo, limite);
                    } else if (codice_onere == 16) {
                        limite = 210F;
                        if (importo > limite) rc = d.DIA(rc, 16, codFiscDichiarante, "1027", codice, importo, limite);
                    } else {
                        // Rows with the same code are summed across all modules and checked once.
                        // E.g. code 10 with 1500 and 1200 gives 2700 against 2582. Rows with code
                        // 0 are accumulated here too.
                        importoOnere[codice_onere] = importoOnere[codice_onere] + importo;
                        campoOnere[codice_onere] = codice;
                        contatore[codice_onere] = contatore[codice_onere] + 1;
                    }
                }
            }
        }

        // Se uno stesso codice onere ricorre piu' di una volta porto una segnalazione al contribuente
        for (int i = 0; i < contatore.length; i++)
            if (contatore[i] > 1) rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2600", campoOnere[i], "", "");

        // il limite dell'onere 8 si riduce dell'importo del rigo 007
        float interessiMutui = F(quadro + "007" + "001" + mod1);
        // Mortgage interest in row 007 uses up the 2066 limit of onere 8. At 2066 or more, any
        // onere 8 amount is signalled against a limit of 0. Otherwise the rest applies, e.g. 1500
        // of interest leaves 566.
        if (F(quadro + "007" + "001" + mod1) >= 2066F) {
            if (importoOnere[8] != 0) rc = d.DIA(rc, 16, codFiscDichiarante, "1027", campoOnere[8], importoOnere[8], 0.0);
        } else {
            limite = 2066F - interessiMutui;
            rc = controllaLimiteOnere(rc, campoOnere, importoOnere, limite, 8);
        }

        // LIMITE 2582
        limite = 2582F;
        // 09
        rc = controllaLimiteOnere(rc, campoOnere, importoOnere, limite, 9);
        // 10
        rc = controllaLimiteOnere(rc, campoOnere, importoOnere, limite, 10);

        // colonna del quadro PL: 001 per il quadro ED, 002 altrimenti
        String colonna = (quadro.equals("ED")) ? "001" : "002";
        // Onere 11 is bounded by the sum of PL rows 001 and 002 in the column matching this
        // quadro.
        limite = (F("PL001" + colonna + mod1) + F("PL002" + colonna + mod1));
        if (importoOnere[11] > limite) rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1027", campoOnere[11], importoOnere[11], limite);

        // 12
        limite = 630F;
        rc = controllaLimiteOnere(rc, campoOnere, importoOnere, limite, 12);
        // 15
        float PL137 = F("PL137" + colonna + mod1);
        limite = 2100F;
        // Above 40000 of PL137, onere 15 is not allowed at all; otherwise its limit is 2100.
        if (PL137 > 40000F) {
            if (importoOnere[15] != 0) rc = d.DIA(rc, 16, codFiscDichiarante, "1027", campoOnere[15], importoOnere[15], 0.0);
        } else rc = controllaLimiteOnere(rc, campoOnere, importoOnere, limite, 15);
        // 17
        limite = 1000F;
        rc = controllaLimiteOnere(rc, campoOnere, importoOnere, limite, 17);
        // 18
        limite = 2633F;
        rc = controllaLimiteOnere(rc, campoOnere, importoOnere, limite, 18);
        // 20
        limite = 2066F;
        rc = controllaLimiteOnere(rc, campoOnere, importoOnere, limite, 20);
        // 21
        limite = 1500F;
        rc = controllaLimiteOnere(rc, campoOnere, importoOnere, limite, 21);
        // 22
        limite = 1291F;
        rc = controllaLimiteOnere(rc, campoOnere, importoOnere, limite, 22);
        // 23
        limite = 2066F;
        rc = controllaLimiteOnere(rc, campoOnere, importoOnere, limite, 23);
        // 24

        limite = Math.round(PL137 * 0.30);
        rc = controllaLimiteOnere(rc, campoOnere, importoOnere, limite + 1, 24);

        // 28
        rc = controllaLimiteOnere(rc, campoOnere, importoOnere, limite + 1, 28);

        // 27
        limite = Math.round(PL137 * 0.02);
        rc = controllaLimiteOnere(rc, campoOnere, importoOnere, limite + 1, 27);
        // 29
        limite = 258F;
        rc = controllaLimiteOnere(rc, campoOnere, importoOnere, limite, 29);
        // 41
        limite = 2065F;
        rc = controllaLimiteOnere(rc, campoOnere, importoOnere, limite, 41);
        // 42
        limite = 10000F;
        // Onere 42 amounts from 1 to 49 are signalled with 2859; any other amount goes through the
        // 10000 limit.
        if (importoOnere[42] != 0 && importoOnere[42] < 50) rc = d.DIA(rc, 16, codFiscDichiarante, "2859", campoOnere[42], importoOnere[42], 52.0);
        else rc = controllaLimiteOnere(rc, campoOnere, importoOnere, limite, 42);

        return (rc);
    }

    private boolean isAssistenza() {
        if(d.getInf().currentSystem == 0) {
            return true;
        }
        return false;
    }

    /**
     * Methods - private
     **/

    /**
     * <Sezione II>
     **/
    private int liquidaESezII(String quadro)
    {
        int rc = 0;
        String mod1 = "00000001";
        int[] contatore = new int[6];
        float comodo = 0;
        String codice = "";
        int numMaxMod = dich.maxModuliDaQuadro(quadro);
        String pannelloE;

        if (quadro.equals("ED"))
            pannelloE = "JE";
        else
            pannelloE = "LE";

        // Picks the PL column and the quadro C code that go with this quadro.
        String col = quadro.equals("ED") ? "001" : "002";
        String quadroC = quadro.equals("ED") ? "CD" : "CC";

        float PL137 = F("PL137" + col + mod1);

        if (d.getInf().ASSISTENZA)
        {
            // Under assistance, row 021 becomes the panel value less 40, floored at zero. For
            // example, 100 gives 60 and 30 gives 0.
            comodo = F(pannelloE + "021001" + mod1);
            comodo -= 40.00;

            if (comodo < 0)
                comodo = 0;

            inserisciCampo(quadro + "021001" + mod1, comodo);
        }

        /*
         ** Si inizia la lettura dei moduli
         */

        // Controllo canoni di locazione
        codice = quadro + "023001";

        // The rent fields have fixed ceilings (1549 here, 12395 below); a value above the ceiling
        // raises 1027.
        if (F(codice + mod1) > 1549)
            rc = d.DIA(rc, 16, codFiscDichiarante, "1027", codice + mod1, F(codice + mod1), 1549.0);

        // Controllo canoni di locazione
        codice = quadro + "024001";

        if (F(codice + mod1) > 12395)
            rc = d.DIA(rc, 16, codFiscDichiarante, "1027", codice + mod1, F(codice + mod1), 12395.0);

        float[] cod = new float[7];
        String[] campoOnere = new String[7];

        // Si gestiscono i 26
        for (int i = 1, indmod = 1; indmod <= numMaxMod; indmod++)
        {
            String mioModello = Util.formNum(8, indmod);

            // Se c'é rendita catastale
            if (F(quadro + "022002" + mioModello) > 0)
            {
                // A cadastral income without the 022001 field raises 2211.
                if (!dich.esisteCampo(quadro + "022001" + mioModello))
                    rc = d.DIA(rc, 16, codFiscDichiarante, "2211", quadro + "022" + "   " + mioModello, "", "");
            }

            // Calcola codice onere e importo
            int codice_onere = I(quadro + "026001" + mioModello);
            float importo = F(quadro + "026002" + mioModello);

            // Se c'é il codice ma non l'importo
            if (codice_onere != 0 && importo == 0)
                rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2946", quadro + "026" + "   " + mioModello, "", "");

            // Se c'é l'importo ma non il codice
            if (codice_onere == 0 && importo != 0)
                rc = d.DIA(rc, 16, codFiscDichiarante, "2947", quadro + "026" + "   " + mioModello, "", "");

            // Scorre il conto dei codici onere
            for (i = 1; i <= cod.length; i++)
                if (codice_onere == i)
                    cod[i] += importo;

            // Codes 1 to 6 count into contatore[0..5]; code 0 is skipped.
            int indice = codice_onere - 1;

            if (indice >= 0)
                contatore[indice]++;
        }

        // Controllo interessi per mutuo
        if (cod[1] > 3615)
            rc = d.DIA(rc, 16, codFiscDichiarante, "2964", quadro, cod[1], 3615.0);

        // The income-based limits apply only outside assistance.
        if (!isAssistenza())
        {
            // Controllo premi di assicurazione
            comodo = Math.round(PL137 * 0.02) + 1;

            if (cod[2] > comodo)
                rc = d.DIA(rc, 16, codFiscDichiarante, "2965", quadro, cod[2], comodo);

            // Controllo altri oneri
            comodo = Math.round(PL137 * 0.1) + 1;
            // The 10% limit is capped at 70000. For example, PL137 = 800000 gives 80001, which
            // becomes 70000.
            comodo = Math.min(70000, comodo);

            if (cod[3] > comodo)
                rc = d.DIA(rc, 16, codFiscDichiarante, "2120", quadro, cod[3], comodo);
        }

        // Controllo contatore campi per codici onere
        for (int i = 0; i < contatore.length; i++)
        {
            // Each code that appears in more than one module gets its own warning: code 1 gives
            // 2848 and code 6 gives 2853.
            String diagn = Util.formNum(4, 2848 + i);

            if (contatore[i] > 1)
                rc = d.DIA(rc, CODWARNING, codFiscDichiarante, diagn, quadro, "", "");
        }

        long redditoComplessivo = L("PL011" + col + "00000001");

        boolean LSU_concorre = datiProspetto.lsuConcorre(col, datiQuadroC.calcTotaleRedditiLsu(quadroC));

        PrevidenzaComplementare pc = new PrevidenzaComplementare(d, doc,
                quadro, 27,
                redditoComplessivo,
                L("PL012" + col + "00000001"),
                BI("Casella Soggetto fiscalmente a carico di altri"),
                quadroC, 1, 3,
                LSU_concorre,
                4);

        // The supplementary pension check runs after the rows above and reuses the same overall
        // income and LSU flag.
        pc.liquida();

        // Riporto e restituisco il codice di ritorno
        d.aggiornaRC(rc);

        // Local diagnostics are merged into d before the combined code is returned.
        return d.restituisciRC();
    }

    /**
     * <Sezione III>
     **/
    private int liquidaESezIII(String quadro)
    {
        int eta = 0;
        String data_nascita;

        if (quadro.equals("ED"))
            data_nascita = BS("Data di nascita Dic").trim();
        else
            data_nascita = BS("Data di nascita Con").trim();

        // Only an 8-character date is used; its last four characters give the birth year.
        if (data_nascita.length() == 8)
            eta = d.getInf().getAnnoRiferimento() - Util.valoreInt(data_nascita.substring(4, 8));

        // An age over 150, as from a year read as 0, counts as unknown (0).
        if (eta > 150)
            eta = 0;

        int numMaxMod = dich.maxModuliDaQuadro(quadro);

        for (int indmod = 1; indmod <= numMaxMod; indmod++)
        {
            String mioModello = Util.formNum(8, indmod);

            // Scorre le righe da 41 a 44
            for (int indriga = 41; indriga <= 44; indriga++)
            {
                String miaRiga = Util.formNum(3, indriga);

                String quadroRiga = quadro + miaRiga;

                // Only rows 41 to 44 that exist in this module are settled.
                if (dich.esisteQuadroRigaModello(quadroRiga + mioModello))
                {
                    Riga riga = new Ristrutturazione(d, doc,
                            quadro,
                            indriga,
                            indmod,
                            eta);

                    riga.liquida();
                }
            }
        }

        // Casella conferma temporanea
        int rcAppo = d.getInf().CONFERMA;

        if (d.getInf().ASSISTENZA)
            rcAppo = 4;

        // Sezioni
        Sezione sez = new SezioneDatiRistrutturazione(d, doc,
                quadro, numMaxMod,
                51, 53,
                41, 44);

        sez.liquida();

        sez = new RicercaDatiRistrutturazione(d, doc,
                quadro, numMaxMod,
                41, 44,
                51, 53,
                rcAppo);

        sez.liquida();

        sez = new VerificaLimiteImmobili(d, doc,
                quadro, numMaxMod,
                41, 44,
                rcAppo);

        sez.liquida();

        // Restituisco il codice di ritorno
        return d.restituisciRC();
    }

    /**
     * <Sezione IV>
     **/
    private int liquidaESezIV(String quadro)
    {
        int numMaxMod = dich.maxModuliDaQuadro(quadro);

        SezioneSpeseRiqualificazioneEnergetica sezioneSpeseRiqEnerg = new SezioneSpeseRiqualificazioneEnergetica(d, doc,
                    quadro, numMaxMod, 61, true);

        sezioneSpeseRiqEnerg.liquida();

        return d.restituisciRC();
    }

    /**
     * <Sezione V>
     **/
    private int liquidaESezV(String quadro)
    {
        int rc = 0;
        int giorniPrincipale = 0;
        int giorniLavoro = 0;

        int numMaxMod = dich.maxModuliDaQuadro(quadro);

        for (int indmod = 1; indmod <= numMaxMod; indmod++)
        {
            String mioModello = Util.formNum(8, indmod);

            String tipologiaPrincipale = quadro + "071001" + mioModello;
            String nGiorniPrincipale = quadro + "071002" + mioModello;
            String percPrincipale = quadro + "071003" + mioModello;
            String nGiorniLavoro = quadro + "072001" + mioModello;
            String percLavoro = quadro + "072002" + mioModello;

            // Days without a percentage raise 2886, and a percentage without days raises 2887.
            // Both checks apply to rows 071 and 072.
            if (L(nGiorniPrincipale) != 0 && F(percPrincipale) == 0)
                rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2886", nGiorniPrincipale, "", "");

            if (L(nGiorniPrincipale) == 0 && F(percPrincipale) != 0)
                rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2887", percPrincipale, "", "");

            if (L(nGiorniLavoro) != 0 && F(percLavoro) == 0)
                rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2886", nGiorniLavoro, "", "");

            if (L(nGiorniLavoro) == 0 && F(percLavoro) != 0)
                rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2887", percLavoro, "", "");

            // Controllo tipologie di alloggi
            if (L(tipologiaPrincipale) == 0 && (L(nGiorniPrincipale) != 0 || F(percPrincipale) != 0))
                rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1016", tipologiaPrincipale, "", "");

            giorniPrincipale += I(nGiorniPrincipale);
            giorniLavoro += I(nGiorniLavoro);
        }

        // Each row's days are summed over all modules and may not exceed 365.
        if (giorniPrincipale > 365)
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2846", quadro + "071002", "", "");

        if (giorniLavoro > 365)
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2846", quadro + "072001", "", "");

        // Each row within 365 but together over it raises 2956. For example, 200 + 200 = 400.
        if (giorniPrincipale < 365 && giorniLavoro < 365 && giorniPrincipale + giorniLavoro > 365)
            rc = d.DIA(rc, 16, codFiscDichiarante, "2956", quadro, "", "");

        // Returns only the diagnostics raised here; d's return code is not updated.
        return rc;
    }

    /**
     * <Sezione VI>
     **/
    private int liquidaESezVI(String quadro)
    {
        int rc = 0;
        int[] contatore = new int[2];
        int numMaxMod = dich.maxModuliDaQuadro(quadro);
        String colonna = quadro.equals("ED") ? "001" : "002";
        float galliera = 0;

        for (int indmod = 1; indmod <= numMaxMod; indmod++)
        {
            String mioModello = Util.formNum(8, indmod);

            // Controllo importo canone di locazione
            float importo = F(quadro + "082001" + mioModello);

            // The rent ceiling here is 10000.
            if (importo > 10000)
                rc = d
                        .DIA(rc, 16, codFiscDichiarante, "1027", quadro + "082001" + mioModello, importo, "");

            // Calcola codice onere e importo
            int codice_onere = I(quadro + "083001" + mioModello);
            // importo is reused for the charge amount from here on.
            importo = F(quadro + "083002" + mioModello);

            // Se c'é il codice ma non l'importo
            if (codice_onere != 0 && importo == 0)
                rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2946", quadro + "083" + "   " + mioModello, "", "");

            // Scorre il conto dei codici onere

            if (codice_onere == 2)
                galliera += importo;

            if (codice_onere == 0 && importo != 0)
                rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2947", quadro + "083" + "   " + mioModello, "", "");

            // Codes 1 and 2 count into contatore[0..1]; a repeated code warns with 2827 or 2828.
            int indice = codice_onere - 1;

            if (indice >= 0)
                contatore[indice]++;

            // Controllo contatore campi per codici onere
            for (int i = 0; i < contatore.length; i++)
            {
                String diagn = Util.formNum(4, 2827 + i);

                if (contatore[i] > 1)
                    rc = d.DIA(rc, CODWARNING, codFiscDichiarante, diagn, quadro, "", "");
            }
        }

        // Controllo oneri 30% PL reddito
        float comodo = Math.round(F("PL016" + colonna + "00000001") * 0.3);

        if (!isAssistenza() && galliera > comodo + 1)
            rc = d.DIA(rc, 16, codFiscDichiarante, "2966", quadro, galliera, comodo);

        return rc;
    }

	/** Controlla il quadro F. */
	private int liquidaF(String quadro){
		// Every d.DIA call takes the running rc and returns its replacement, so each check must
		// assign the result back to rc or that outcome is lost.
		int rc=0;
		int numMaxMod=0;
		// Field keys are the quadro code, a six-digit row+column code and this eight-character
		// module number. For example, quadro+"005002"+mod1 is row 005, column 002 of module 1.
		String mod1 = "00000001";
		
		/** Controllo 04: con assistenza e codice fiscale del coniuge assente non devono esistere quadri del coniuge (2830)  */
		if(d.getInf().ASSISTENZA)
			if(Util.isNonValorizzato(BS("Codice Fiscale Coniuge")))
				if(doc.dich.esisteQuadro("AC") || doc.dich.esisteQuadro("BC") ||
				   doc.dich.esisteQuadro("CC") || doc.dich.esisteQuadro("DC") ||
				   doc.dich.esisteQuadro("EC") || doc.dich.esisteQuadro("FC") ||
				   doc.dich.esisteQuadro("GC") || doc.dich.esisteQuadro("IC") ||
				   doc.dich.esisteQuadro("PC"))
					rc=d.DIA(rc,16,codFiscDichiarante,"2830", "XXB88","","");
		
		/* Prep codici campi */
		String quadroC; String QuadroD; String QuadroF;
		// Only "FD" selects the CD/DD/FD group. Any other value, including "FC", falls to
		// CC/DC/FC, and a null quadro throws here.
		if(quadro.equals("FD")){
			quadroC="CD"; QuadroD="DD"; QuadroF="FD";
		} else {
			quadroC="CC"; QuadroD="DC"; QuadroF="FC"; }
		
		/**********************************************************************************************************************************************************************************
		CONTROLLI GENERALI
		**********************************************************************************************************************************************************************************/

		/** Controllo 01: campo 001007 valorizzato se presente 001008 (1016/W)  */
		if(L(quadro+"001008"+mod1)!=0L)
			if(F(quadro+"001007"+mod1)==0.0F)
				rc=d.DIA(rc,CODWARNING,codFiscDichiarante,"1016",quadro+"001007"+mod1,"","");

		/** Controllo 02: campo 001009 valorizzato se presente 001010 (1016/W)  */
		if(L(quadro+"001010"+mod1)!=0L)
			if(F(quadro+"001009"+mod1)==0.0F)
				rc=d.DIA(rc,CODWARNING,codFiscDichiarante,"1016",quadro+"001009"+mod1,"","");

		/** Controllo 03: compensi per attività sportive dilettantistiche superiori a zero se presente 002004 (2957/E)   */
		float compensiPerAttSportiveDilettantistiche = datiAttivitaSportive.calcTotaleCompensi(QuadroD);
		// compensiPerAttSportiveDilettantistiche is computed once from QuadroD and shared by
		// Controlli 03 and 04.
		if(L(quadro+"002004"+mod1)!=0L)
			if(compensiPerAttSportiveDilettantistiche == 0.0F)
				rc=d.DIA(rc,16,codFiscDichiarante,"2957",quadro+"002004"+mod1,"","");

		/** Controllo 04: compensi per attività sportive dilettantistiche superiori a zero se presente 002005 (2302/E)   */
		if(L(quadro+"002005"+mod1)!=0L)
			if(compensiPerAttSportiveDilettantistiche == 0.0F)
				rc=d.DIA(rc,16,codFiscDichiarante,"2302",quadro+"002005"+mod1,"","");

		// totLsu is computed once from quadroC and shared by Controlli 05 and 06.
		long totLsu = datiQuadroC.calcTotaleRedditiLsu(quadroC);
		
		/** Controllo 05: redditi LSU superiori a zero se presente 002006 (2880/E)   */
		if(L(quadro+"002006"+mod1)!=0L)
			if(totLsu == 0L)
				rc=d.DIA(rc,16,codFiscDichiarante,"2880",quadro+"002005"+mod1,"","");

		/** Controllo 06: redditi LSU superiori a zero se presente 002007 (2881/E)   */
		if(L(quadro+"002007"+mod1)!=0L)
			if(totLsu == 0L)
				rc=d.DIA(rc,16,codFiscDichiarante,"2881",quadro+"002006"+mod1,"","");

		/** Controllo 07: campo 004001 valorizzato se presente 004002 (1016/W) */
		if(L(quadro+"004002"+mod1)!=0L)
			if(L(quadro+"004001"+mod1)==0L)
				rc=d.DIA(rc,CODWARNING,codFiscDichiarante,"1016",quadro+"004001"+mod1,"","");

		/** Controllo 08: codice catastale del comune (004004) esistente se presente l'eccedenza di addizionale comunale (004005) */
		String codiceCatastaleComune=quadro+"004004"+mod1, eccAddComunale=quadro+"004005"+mod1;
		// The municipal code is only looked up when the eccedenza is nonzero. Its value is also
		// passed to the diagnostic.
		if(L(eccAddComunale)!=0L)
			if(!ComuniProvincia.esisteCodCat(S(codiceCatastaleComune)))
				rc=d.DIA(rc,16,codFiscDichiarante,"1020",codiceCatastaleComune,S(codiceCatastaleComune),"");

		
		/*
		 * Calcolo ritenute da quadro D
		 */
		numMaxMod=dich.maxModuliDaQuadro(QuadroD);
		long ritenuteD=0;
		// Sums column 004 of rows 001 to 005 over every module of QuadroD. Row 3 of module 2 reads
		// QuadroD+"003"+"004"+mioModello. With no modules the loop is skipped and ritenuteD stays
		// 0.
		for(int indmod=1; indmod<=numMaxMod; indmod++){
			// mioModello takes the place mod1 has for module 1.
			String mioModello = Util.formNum(8, indmod);
			for(int indriga=1; indriga<=5; indriga++){
				String riga = Util.formNum(3,indriga);
				ritenuteD+=L(QuadroD+riga+"004"+mioModello);
			}
		}
		
		// This is the ceiling for 005002 in Controllo 09. The straordinario withholdings are
		// rounded to the nearest unit before joining the long sum, so 12.5 counts as 13.
		long ritenuteTot = ritenuteD + 
				               Math.round(datiLavoroStraordinario.calcolaRitenute(quadroC)) +
                               L(quadroC+"009001"+mod1) +
                               L(quadro+"001001"+mod1) +
                               L(quadro+"001002"+mod1) +
                               L(quadro+"002001"+mod1) +
                               L(quadro+"002005"+mod1);

		/***********************************************************************************************************************************************************************************
		CONTROLLI SU REDDITI
		***********************************************************************************************************************************************************************************/		

		/** Controllo 09: verifica ritenute (005002) */
		if(L(quadro+"005002"+mod1)> ritenuteTot)
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2888",quadro+"005002"+mod1,L(quadro+"005002"+mod1),ritenuteTot );

		// The regional ceiling adds row 010 of quadroC to three row-002 fields of this quadro.
		long addRegTot = (L(quadroC+"010001"+mod1) +
                          L(quadro+"002002"+mod1) +
                          L(quadro+"002004"+mod1)+ L(quadro+"002006"+mod1));
		
		/** Controllo 10: verifica addizionale regionale (005003) e comunale (005004) */
		if(L(quadro+"005003"+mod1)>addRegTot)
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2889",quadro+"005003"+mod1,L(quadro+"005003"+mod1),addRegTot);

		// The municipal ceiling draws on rows 011 and 012 of quadroC plus four fields of this
		// quadro.
		long addComunale = (L(quadroC+"011001"+mod1) +
				            L(quadroC+"012001"+mod1) +
		                    L(quadro+"001003"+mod1) +
                            L(quadro+"002003"+mod1) +
                            L(quadro+"001004"+mod1)+ L(quadro+"002005"+mod1));

		// Only a value strictly above the ceiling is reported. An equal value passes.
		if(L(quadro+"005004"+mod1)>addComunale)
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2890",quadro+"005004"+mod1,L(quadro+"005004"+mod1),addComunale);

		/** Controllo 11: verifica imposta sostitutiva (005005)  */
		long ImpSostitutiva = (L(quadroC+"005003"+mod1));
		if(L(quadro+"005005"+mod1)>ImpSostitutiva)
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2685",quadro+"005005"+mod1,L(quadro+"005005"+mod1),ImpSostitutiva);

		/** Controllo 12: verifica cedolare secca (005006)  */
		long CedolareSecca = (L(QuadroF+"001005"+mod1)+L(QuadroF+"001006"+mod1));
		// The ceiling comes from module 1 of QuadroF, whichever quadro is being checked.
		if(L(quadro+"005006"+mod1)>CedolareSecca)
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2686",quadro+"005006"+mod1,L(quadro+"005006"+mod1),CedolareSecca);

		/** Controllo 13: verifica contributo (005007)  */
		long Contributo = (L(quadroC+"014001"+mod1));
		if(L(quadro+"005007"+mod1)>Contributo)
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2687",quadro+"005007"+mod1,L(quadro+"005007"+mod1),Contributo);


		/**********************************************************************************************************************************************************************************
		CONTROLLI RIGO 006
		**********************************************************************************************************************************************************************************/

		/** Controllo 14: campi 006001 e 006002 non valorizzati entrambi  */
		if(L(quadro+"006001"+mod1)!=0L && L(quadro+"006002"+mod1)!=0L)
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2891",quadro+"006002"+mod1,"","");

		/** Controllo 15: campi 006003 e 006004 non valorizzati entrambi  */
		if(L(quadro+"006003"+mod1)!=0L && L(quadro+"006004"+mod1)!=0L)
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2891",quadro+"006003"+mod1,"","");

		/** Controllo 16: campo 006002, se valorizzato, non inferiore a 51 */
		if(L(quadro+"006002"+mod1)<51 && L(quadro+"006002"+mod1)!=0L)
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2892",quadro+"006002"+mod1,L(quadro+"006002"+mod1),"");

		/** Controllo 17: campo 006004, se valorizzato, superiore a 12 */
		if(L(quadro+"006004"+mod1)<= 12 && L(quadro+"006004"+mod1)!=0L)
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2213",quadro+"006004"+mod1,L(quadro+"006004"+mod1),"");
		
		/** Controllo 18: verifica valore del campo 006007 (2832/2847) */
	if(BI(147)==1) 
	{ 
		if((L(quadro+"006007"+mod1)<2 && L(quadro+"006007"+mod1)>7) && L(quadro+"006007"+mod1)!=0L) 
		rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2832",quadro+"006005"+mod1,L(quadro+"006005"+mod1),""); 
	} else 
	{ 
		if((L(quadro+"006007"+mod1)<2 && L(quadro+"006007"+mod1)>5) && L(quadro+"006007"+mod1)!=0L) 
		rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2847",quadro+"006005"+mod1,L(quadro+"006005"+mod1),""); 
	} 

		/** Controllo 19: campi 006005 e 006006 non valorizzati entrambi  */
		if(L(quadro+"006005"+mod1)!=0L && L(quadro+"006006"+mod1)!=0L)
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2891",quadro+"006006"+mod1,"","");

		/** Controllo 20: campo 006006, se valorizzato, non inferiore a 51 */
		if(L(quadro+"006006"+mod1)<51 && L(quadro+"006006"+mod1)!=0L)
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2892",quadro+"006006"+mod1,L(quadro+"006006"+mod1),"");

		/**********************************************************************************************************************************************************************************
		CONTROLLI ALTRI DATI
		**********************************************************************************************************************************************************************************/

		/** Controllo 21: verifica esclusività delle opzioni 007001 e 007002  */
		int ctr_esenzione=0;
		// Counting the set options, rather than testing both directly, reports the pair only when
		// both are nonzero.
		if(L(quadro+"007001"+mod1)!=0L) ctr_esenzione++;
		if(L(quadro+"007002"+mod1)!=0L) ctr_esenzione++;
		if(ctr_esenzione>1)
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2304",quadro+"007001"+mod1,"","");

		/** Controllo 23: verifica esclusività delle opzioni 008001 e 008002 */
		ctr_esenzione = 0;
		// Same counting rule as Controllo 21, with ctr_esenzione reset beforehand.
		if(L(quadro+"008001"+mod1)!=0L) ctr_esenzione++;
		if(L(quadro+"008002"+mod1)!=0L) ctr_esenzione++;
		if(ctr_esenzione>1)
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2305",quadro+"008001"+mod1,"","");


		/**********************************************************************************************************************************************************************************
		CONTROLLI RIGHI 009 E 010
		**********************************************************************************************************************************************************************************/

		/** Controllo 24: campi del rigo 009 valorizzati solo con mod. 730 integrativo  */
		if(BI("Casella mod. 730 integrativo")!=1)
			if (L(quadro+"009001"+mod1)!= 0L||L(quadro+"009002"+mod1)!=0L||
				L(quadro+"009003"+mod1)!=0L||L(quadro+"009004"+mod1)!=0L)  
				rc=d.DIA(rc,16,codFiscDichiarante,"2214",quadro+"009"+"   "+mod1,"","");

		/** Controllo 25: campi del rigo 010 valorizzati solo con mod. 730 integrativo  */
		if(BI("Casella mod. 730 integrativo")!=1)
			if (L(quadro+"010001"+mod1)!= 0L||L(quadro+"010002"+mod1)!=0L||
				L(quadro+"010003"+mod1)!=0L||L(quadro+"010004"+mod1)!=0L)  
				rc=d.DIA(rc,16,codFiscDichiarante,"2214",quadro+"010"+"   "+mod1,"","");

		/**********************************************************************************************************************************************************************************
		CONTROLLI QUADRO F
		**********************************************************************************************************************************************************************************/

		/** Controllo 26: campi 013001 e 013002 valorizzati entrambi o nessuno dei due, per ogni modulo  */
		numMaxMod = dich.maxModuliDaQuadro(QuadroF);
		// Unlike the checks above, which read only module 1, this one runs on every module of
		// QuadroF. A count of 0 skips it entirely.
		for(int indmod=1; indmod<=numMaxMod; indmod++){
			String mioModello = Util.formNum(8, indmod);
			// && binds tighter than ||, so this fires when exactly one of 013001 and 013002 is
			// nonzero. Both zero or both set pass.
			if(L(QuadroF+"013"+"001"+mioModello)!=0L && L(QuadroF+"013"+"002"+mioModello)==0L || L(QuadroF+"013"+"001"+mioModello)==0L &&
					L(QuadroF+"013"+"002"+mioModello)!=0L  )
				rc=d.DIA(rc,codGrav12,codFiscDichiarante,"2228",QuadroF+"013"+"001"+mioModello,"","");

		}
		// rc carries the combined result of every DIA call made above. It stays 0 if none ran.
		return rc;
	}

	/****************/
	/* FUNZIONI INTERNE  */
	/****************/

	private int liquidaFamiliari (String quadro) {
		/*
		 * Esegue i controlli formali sui familiari a carico di un quadro
		 */

		int rc=0; 

		// Scarto se il codice fiscale del coniuge non e' valorizzato ma sono presenti quadri dei familiari
		if (d.getInf().ASSISTENZA && Util.isNonValorizzato(BS("Codice Fiscale Coniuge")) &&
				(doc.dich.esisteQuadro("AC") || doc.dich.esisteQuadro("BC") || doc.dich.esisteQuadro("CC")
						|| doc.dich.esisteQuadro("DC") || doc.dich.esisteQuadro("EC") || doc.dich.esisteQuadro("FC")
						|| doc.dich.esisteQuadro("GC") || doc.dich.esisteQuadro("IC") || doc.dich.esisteQuadro("PC")))
			rc = d.DIA(rc, 16, codFiscDichiarante, "2830", "XXB88", "", "");

		int numMesiC = 0, numMesiF = 0, numeroFamiliari = 0;
		int numMaxMod = dich.maxModuliDaQuadro(quadro);
		int miaRiga, mioModello;
		String cieffe, percDetrazC, miaRigaString, relazParente = "";

		//Variabili per distribuzione dei mesi
		Vector<String> codFisc = new Vector<String>();
		Vector<String> mesi = new Vector<String>(); 
		Vector<String> mesiMinore = new Vector<String>();
		int indiceCF = 0;
		int mesiTot = 0;
		boolean presenzaFigliResEsteroAffido = false;

		float percentuale;

		// This reads module 1 rows 000001 and 000003. A positive sum suppresses the
		// missing-fiscal-code warning for every row.
		presenzaFigliResEsteroAffido=(I(quadro+"000001"+"00000001")+I(quadro+"000003"+"00000001"))>0;

		int mesiCaricoPrimoFiglio = 0;

		for (int indmod=1 ; indmod <= numMaxMod; indmod++) {
			mioModello = indmod;
			for (int indriga = 1 ; indriga <= 5; indriga++) {
				miaRiga = indriga;
				miaRigaString = Util.formNum(3,miaRiga).toString();

				// Keys are built as section + 3-digit row + 3-character column + 8-digit module,
				// for example "PC"+"002"+"005"+"00000001".
				if (dich.esisteQuadroRigaModello(quadro + miaRigaString + Util.formNum(8, mioModello))) {
					if (miaRiga > 1)
						numeroFamiliari++;

					relazParente = S(quadro + miaRigaString + "001" + Util.formNum(8, mioModello)).trim();
					cieffe = S(quadro + miaRigaString + "004" + Util.formNum(8, mioModello)).trim();
					int mesiCarico = I(quadro + miaRigaString + "005" + Util.formNum(8, mioModello));
					int mesiMinore3Anni = I(quadro + miaRigaString + "006" + Util.formNum(8, mioModello));

					percDetrazC = S(quadro + miaRigaString + "B07" + Util.formNum(8, mioModello)).trim();
					
					if (F(quadro + miaRigaString + "A07" + Util.formNum(8, mioModello))!=0 && S(quadro + miaRigaString + "B07" + Util.formNum(8, mioModello)).equals("C"))
						rc = d.DIA(rc, 16, codFiscDichiarante, "2856", quadro+miaRigaString+"   "+Util.formNum(8, mioModello), "", "");		
					// Months under three years (006) cannot exceed months dependent (005).
					if (F(quadro+miaRigaString+"006"+Util.formNum(8, mioModello))>F(quadro+miaRigaString+"005"+Util.formNum(8, mioModello)))
						rc = d.DIA(rc, 16, codFiscDichiarante, "2857", quadro+miaRigaString+"   "+Util.formNum(8, mioModello), "", "");		


					// Se sono presenti dati figlio, si verifica che sia presente anche il valore di mesi a carico
					if (miaRiga>1 && F(quadro+miaRigaString+"005"+Util.formNum(8, mioModello))==0)
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1016", quadro+miaRigaString+"005"+Util.formNum(8, mioModello), "", "");	

					// Single values above 12 are left out of the first-row total.
					if (miaRiga==1 && mesiCarico<=12)
						numMesiC = numMesiC + mesiCarico;

					boolean ammesso = false; // Caso speciale: contemplo la possibilita' di avere la detrazione al 100% senza carico

					// For a child ("F" or "D"), a 100% share or a "C" flag allows field 008 to be
					// filled without raising 2649.
					if ((F(quadro+miaRigaString+"A07"+Util.formNum(8, mioModello))==100 || S(quadro + miaRigaString + "B07" + Util.formNum(8, mioModello)).equals("C")) && (relazParente.equals("F") || relazParente.equals("D")))
						ammesso = true;


					if (F(quadro+miaRigaString+"008"+Util.formNum(8, mioModello))!=0 && !ammesso)
						rc = d.DIA(rc, 16, codFiscDichiarante, "2649", quadro+miaRigaString+"008"+Util.formNum(8, mioModello), "", "");	


					// Somma i mesi a carico del primo figlio
					if (miaRiga==2)
						mesiCaricoPrimoFiglio = mesiCarico + mesiCaricoPrimoFiglio;

					// Per i figli la percentuale ammessa e' 0, 50 o 100
					percentuale = F(quadro+miaRigaString+"A07"+Util.formNum(8, mioModello));
					if ( (relazParente.equals("F") || relazParente.equals("D")) && percentuale!=0 && percentuale!=50 && percentuale!=100)
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2700", quadro+miaRigaString+"A07"+Util.formNum(8, mioModello), percentuale,"");	

					// Somma mesi figli con detrazione al 100%
					if ( (relazParente.equals("F") || relazParente.equals("D")) && percDetrazC.equals("C") && mesiCarico<=12)
						numMesiF = numMesiF + mesiCarico;

					// Scarto parente non valorizzato
					if (relazParente.equals("0"))
						rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro+miaRigaString+"001"+Util.formNum(8, mioModello), "", "");			

					// Segnalo codice fiscale non valorizzato in assenza di figli residenti all'estero o in affido
					if (cieffe.equals("0") && !presenzaFigliResEsteroAffido)
						rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1016", quadro+miaRigaString+"004"+Util.formNum(8, mioModello), "", "");			

					// Per la relazione "A" segnalo la detrazione al 100% e i mesi da minore di 3 anni
					if (relazParente.equals("A")) {
						if (percDetrazC.equals("C"))
							rc = d.DIA(rc, 16, codFiscDichiarante, "2925", quadro+miaRigaString+"   "+Util.formNum(8, mioModello), "", "");
						if (mesiMinore3Anni != 0)
							rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2952", quadro+miaRigaString+"   "+Util.formNum(8, mioModello), "", "");
					}

					// In presenza di figli con mesi maggiori di zero (cod 006) effettuo controlli sulla data di nascita passata nel CF
					if (mesiMinore3Anni != 0 && !cieffe.equals("0")) {
						// Only a non-numeric code that passes controlloCF reaches the substring
						// and parseInt, so numeric codes are never parsed for a year.
						if (!Util.isNumericoAssoluto(cieffe) && Util.controlloCFlegacy(cieffe)) {
							// The two characters at positions 6–7 of the fiscal code are read as a
							// year and always prefixed with "20", so annoCF falls between 2000 and
							// 2099. Births before 2000 therefore fail the range check below.
							int annoCF = Integer.parseInt("20" + cieffe.substring(6, 8));
							// The accepted range is ANNO_PRESENTAZIONE-4 to ANNO_PRESENTAZIONE
							// inclusive, which is five years.
							if ( (d.getInf().getAnnoPresentazione()-4) > annoCF || annoCF > d.getInf().getAnnoPresentazione())
								rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2953", quadro+ miaRigaString + "   " + Util.formNum(8, mioModello), "","");	
						}
					}

					/*
					 * Accumulo i mesi per codice fiscale
					 * Se il codice fiscale non e' valorizzato, viene ignorato
					 */

					if (!cieffe.equals("0")) {
						// codFisc never holds duplicates, so indexOf returns the same position as
						// the match found by this scan.
						Enumeration<String> e = codFisc.elements();
						indiceCF = -1;
						while (e.hasMoreElements()) {
							String mioCF = e.nextElement();
							if (mioCF.equals(cieffe)) {
								indiceCF = codFisc.indexOf(mioCF);
								break;
							}
						}
						if (indiceCF == -1) {
							codFisc.addElement(cieffe);
							mesi.addElement(String.valueOf(mesiCarico));	
							mesiMinore.addElement(String.valueOf(mesiMinore3Anni));	
						}
						else {
							// Il codice fiscale e' gia' stato inserito. Vado "sopra" a quel campo, invece che cercare di fare l'append
							mesiTot =  Integer.parseInt(mesi.elementAt(indiceCF)) + mesiCarico;
							// Removing and reinserting at the same index keeps codFisc, mesi and
							// mesiMinore aligned by position. Each index must refer to the same
							// fiscal code in all three vectors.
							mesi.removeElementAt(indiceCF);
							mesi.insertElementAt(""+mesiTot,indiceCF);
							mesiTot =  Integer.parseInt(mesiMinore.elementAt(indiceCF)) + mesiMinore3Anni;
							mesiMinore.removeElementAt(indiceCF);
							mesiMinore.insertElementAt(""+mesiTot,indiceCF);
						}
					}				
				} // Fine primo IF su esistenze quadri/righe/modelli
			} // Fine loop sulle righe
		} // Fine loop sui modelli

		/*
		 * Controllo sul numero di figli inseriti
		 */
		int figliEsteriAffido = I(quadro+"000001"+"00000001") + I(quadro+"000003"+"00000001");
		FamiliariAcarico fac = new FamiliariAcarico(d, doc, quadro, "", true);

		// The declared count of foreign-resident and foster children must not exceed the number of
		// child rows.
		if (figliEsteriAffido > fac.restituisciNumeroRighiFigli()) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2702", quadro+"000001"+"00000001",figliEsteriAffido, "");
		}

		// Controllo del numero di figli stranieri e con affido
		int[] figliStranieriAffido = fac.restituisciNumeroFigliStranieriAffido();
		// Under ASSISTENZA these checks discard with severity 16. Otherwise they use
		// codGravConferma.
		if (I(fac.campoFigliStranieriDichiarati())+I(fac.campoFigliAffidoDichiarati()) < figliStranieriAffido[0])
			rc = d.DIA(rc, d.getInf().ASSISTENZA ? 16 : codGravConferma, codFiscDichiarante, "1240", fac.campoFigliStranieriDichiarati(), "", "");
		if (I(fac.campoFigliStranieriDichiarati()) > figliStranieriAffido[1])
			rc = d.DIA(rc, d.getInf().ASSISTENZA ? 16 : codGravConferma, codFiscDichiarante, "1241", fac.campoFigliStranieriDichiarati(), "", "");
		

		// Controllo del numero di figli italiani non residenti se indicati
		if (F(quadro+"000002"+"00000001") > 0 && fac.restituisciNumeroFigliItaliani()+figliEsteriAffido < 4)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2703", quadro+"000002"+"00000001", S(quadro+"000002"+"00000001"), "");


		/*
		 * Controllo dei mesi totali per codice fiscale
		 */

		for (indiceCF = 0;indiceCF < codFisc.size(); indiceCF++) {
			// The entries were written only from int values, so parseInt cannot meet a decimal
			// here.
			mesiTot =  Integer.parseInt(mesi.elementAt(indiceCF));
			if (mesiTot > 12)
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2926", quadro, codFisc.elementAt(indiceCF), "");
			mesiTot =  Integer.parseInt(mesiMinore.elementAt(indiceCF));
			if (mesiTot > 12)
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2930", quadro, codFisc.elementAt(indiceCF), "");
		}

		// Controllo del totale mesi del primo rigo 12 al piu'
		if (numMesiC>12) 
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2928", quadro, numMesiC, "");			

		// Controllo del totale mesi figli con detrazione al 100% 12 al piu'. Warning
		if (numMesiF>12) 
			rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2927", quadro, numMesiF, "");	

		// Controllo del totale mesi del primo rigo piu' mesi figli al 100%. Warning
		if (numMesiC<=12 && numMesiF<=12)
			if ((numMesiC+numMesiF)>12) 
				rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2929", quadro, numMesiC+numMesiF, "");			

		// Controllo del totale mesi di carico per il primo figlio
		if (mesiCaricoPrimoFiglio > 12) 
			rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2951", quadro, mesiCaricoPrimoFiglio, "");				

		// The result is the higher of the local severity and the one already recorded in d.
		return Math.max(rc, d.restituisciRC());
	}

	private int liquidaFamiliariBis() {
		int rc=0 , indiceCF;
		float comodo = 0, mesiTot = 0;
		Vector<String> codFisc = new Vector<String>();
		Vector<String> mesi = new Vector<String>(); 

		// Modules are scanned up to the larger count of PD and PC, so a fiscal code is summed
		// across both sections.
		int numMaxMod = Math.max(dich.maxModuliDaQuadro("PD"),dich.maxModuliDaQuadro("PC"));

		// Warning se sono valorizzati i mesi a carico del primo rigo sia nel quadro PD che nel PC
		if ( (F("PD"+"001005"+mod(1))!=0 && F("PC"+"001005"+mod(1))!=0) ) {
			// The warning is attached to the PD field even though it concerns both sections.
			rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2122", "PD"+"001005"+mod(1), "", "");
		}

		for (int indmod=1; indmod<=numMaxMod; indmod++) {
			// Scorro i quadri PD e PC
			for (int i=1; i<=2; i++) {
				String mioQuadro = (i==1) ? "PD" : "PC";

				for (int indriga=1; indriga<=5; indriga++) {
					String miaRiga = Util.formNum(3,indriga).toString();
					String quadroRiga =	mioQuadro+miaRiga;
					String mioValore = S(quadroRiga + "004" + Util.formNum(8, indmod));
					if (!mioValore.equals("0")) {
						// "C" counts as a 100% share. Otherwise the A07 percentage weights the
						// months, so 12 months at 50 gives 600.
						comodo = (S(quadroRiga + "B07" + Util.formNum(8, indmod)).equals("C")) ? 100 : F(quadroRiga + "A07" + Util.formNum(8, indmod));
						
						Enumeration<String> e = codFisc.elements();
						indiceCF = -1;
						while (e.hasMoreElements()) {
							String mioCF = e.nextElement();
							if (mioCF.equals(mioValore)) {
								indiceCF = codFisc.indexOf(mioCF);
								break;
							}
						}
						if (indiceCF == -1) {
							codFisc.addElement(mioValore);
							// Weighted months are stored as float text and read back with
							// valoreFloat.
							mesi.addElement(String.valueOf(F(quadroRiga+"005"+Util.formNum(8, indmod))*comodo));						
						} else {
							// Il codice fiscale e' gia' stato inserito. Vado "sopra" a quel campo, invece che cercare di fare l'append
							mesiTot =  Util.valoreFloat(mesi.elementAt(indiceCF)) + F(quadroRiga+"005"+Util.formNum(8, indmod))*comodo;
							mesi.removeElementAt(indiceCF);
							mesi.insertElementAt(""+mesiTot,indiceCF);
						}
					}
				}
			}
		}

		Enumeration<String> e = mesi.elements();
		// indiceCF advances in step with the enumeration over mesi, which stays index-aligned with
		// codFisc.
		indiceCF = 0;


		// Mesi pesati per percentuale: oltre 100*12 segnalo il codice fiscale
		while (e.hasMoreElements()) {
			mesiTot = Util.valoreFloat(e.nextElement());
			// 1200 means 12 months at 100%. For example, the same code with 12 months at 100 in PD
			// and 6 at 50 in PC gives 1500 and a warning.
			if (mesiTot > 100*12) {
				String mioCF = codFisc.elementAt(indiceCF);
				rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2926", "PE", codFisc.elementAt(indiceCF), "");
			}
			indiceCF ++;
		}
		return rc;
	}

    /**
     * This runs the consistency checks for quadro G (GD or GC) and the foreign income section. It
     * returns the combined return code.
     */
    private int liquidaG(String quadro) {
        int rc = 0;
        int numMaxMod = 0;
        String mod1 = "00000001";
        String colonna = "";
        long totale_contributi = 0;
        long totCredito_Sisma_Altri_Imm = 0;
        double totCredito_Sisma_Abitaz = 0;
        boolean G3_compilato = false;
        boolean rata2_Sisma_Abitaz = false;

        // In assistance mode, having any spouse quadro without a spouse fiscal code is an error
        // (code 2830 on XXB88).
        if (d.getInf().ASSISTENZA
                && Util.isNonValorizzato(BS("Codice Fiscale Coniuge"))
                && (doc.dich.esisteQuadro("AC")
                || doc.dich.esisteQuadro("BC")
                || doc.dich.esisteQuadro("CC")
                || doc.dich.esisteQuadro("DC")
                || doc.dich.esisteQuadro("EC")
                || doc.dich.esisteQuadro("FC")
                || doc.dich.esisteQuadro("GC")
                || doc.dich.esisteQuadro("IC")
                || doc.dich.esisteQuadro("PC"))) rc = d.DIA(rc, 16, codFiscDichiarante, "2830", "XXB88", "", "");

        String quadroE;
        // Only "GD" selects column 001 and quadro ED. Any other value is handled as GC, with
        // column 002 and quadro EC.
        if (quadro.equals("GD")) {
            colonna = "001";
            quadroE = "ED";
        } else {
            colonna = "002";
            quadroE = "EC";
        }

        // This warns when column 003 of row 1 on the first module exceeds the sum of columns 001
        // and 002.
        if (F(quadro + "001" + "003" + mod1) > F(quadro + "001" + "001" + mod1) + F(quadro + "001" + "002" + mod1))
            rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2972", quadro + "001" + "003" + mod1, "", "");

        numMaxMod = dich.maxModuliDaQuadro(quadro);
        for (int indmod = 1; indmod <= numMaxMod; indmod++) {

            String mioModello = Util.formNum(8, indmod);
            // Controlli di Congruita sul quadro G rigo 3
            if (dich.esisteQuadroRigaModello(quadro + "003" + mioModello)) {
                // This records whether any module has a positive column 005 on row 3. The check
                // against the quadro E contributions reads it after the loop.
                if (L(quadro + "003" + "005" + mioModello) > 0) G3_compilato = true;

                // Columns 001, 002 and 003 are required whenever column 005 is nonzero. Column 005
                // is required whenever any of them is nonzero.
                if (L(quadro + "003" + "001" + mioModello) == 0
                        && L(quadro + "003" + "005" + mioModello) != 0)
                    rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro + "003" + "001" + mioModello, "", "");

                if (L(quadro + "003" + "002" + mioModello) == 0
                        && L(quadro + "003" + "005" + mioModello) != 0)
                    rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro + "003" + "002" + mioModello, "", "");

                if (L(quadro + "003" + "003" + mioModello) == 0
                        && L(quadro + "003" + "005" + mioModello) != 0)
                    rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro + "003" + "003" + mioModello, "", "");

                if (L(quadro + "003" + "005" + mioModello) == 0 &&
                        (L(quadro + "003" + "001" + mioModello) != 0
                                || L(quadro + "003" + "002" + mioModello) != 0
                                || L(quadro + "003" + "003" + mioModello) != 0))
                    rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro + "003" + "005" + mioModello, "", "");

                // The credit is 23% of column 003, rounded, and column 005 may exceed it by at
                // most 1 before code 1027 is raised. For example, 1000 gives 230, so 231 passes
                // and 232 is flagged.
                int credito = Math.round(I(quadro + "003" + "003" + mioModello) * 0.23f);
                if (I(quadro + "003" + "005" + mioModello) > credito + 1) {
                    rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1027", quadro + "003" + "005" + mioModello, I(quadro + "003" + "005" + mioModello), credito);
                }
            }

            // Controlli di Congruita sul quadro G rigo 5
            if (dich.esisteQuadroRigaModello(quadro + "005" + mioModello)) {

                // The instalment number minus one, never below zero, so a value of 0 or 1 adds
                // nothing to the total.
                float rate = L(quadro + "005" + "002" + mioModello) - 1;
                if (rate < 0) rate = 0;

                // Each module adds one twentieth of column 003 for each counted instalment. For
                // example, 2000 with instalment 3 adds 2000 / 20 * 2 = 200.
                totCredito_Sisma_Abitaz += D(quadro + "005" + "003" + mioModello) / 20 * rate;

                // Only instalment numbers 2 to 5 set this flag. Without such a module, a value in
                // column 004 of the first module raises code 2309 below.
                if (L(quadro + "005" + "002" + mioModello) == 2 ||
                        L(quadro + "005" + "002" + mioModello) == 3 ||
                        L(quadro + "005" + "002" + mioModello) == 4 ||
                        L(quadro + "005" + "002" + mioModello) == 5)
                    rata2_Sisma_Abitaz = true;

                if (L(quadro + "005" + "002" + mioModello) == 0)
                    rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro + "005" + "002" + mioModello, "", "");

                if (L(quadro + "005" + "003" + mioModello) == 0)
                    rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro + "005" + "003" + mioModello, "", "");

            }

            // Controlli di Congruita sul quadro G rigo 6
            if (dich.esisteQuadroRigaModello(quadro + "006" + mioModello)) {

                // This sums column 005 of row 6 over all modules. The total is checked against
                // 80000 after the loop.
                totCredito_Sisma_Altri_Imm += L(quadro + "006" + "005" + mioModello);

                if (L(quadro + "006" + "003" + mioModello) == 0)
                    rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro + "006" + "003" + mioModello, "", "");

                if (L(quadro + "006" + "004" + mioModello) == 0)
                    rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro + "006" + "004" + mioModello, "", "");

                if (L(quadro + "006" + "005" + mioModello) == 0)
                    rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro + "006" + "005" + mioModello, "", "");

            }

        }

        // Controlli di Congruita tra Quadro E e Quadro G rigo 3
        if (dich.esisteQuadroRigaModello(quadroE + "027" + mod1) ||
                dich.esisteQuadroRigaModello(quadroE + "028" + mod1) ||
                dich.esisteQuadroRigaModello(quadroE + "029" + mod1) ||
                dich.esisteQuadroRigaModello(quadroE + "030" + mod1) ||
                dich.esisteQuadroRigaModello(quadroE + "031" + mod1)) {
            // Rows 027 to 030 add columns 001 and 002, but row 031 adds columns 001 and 003. If
            // this total is below 5165 while row 3 was filled in, code 2308 is raised.
            totale_contributi = L(quadroE + "027" + "001" + mod1) +
                    L(quadroE + "027" + "002" + mod1) +
                    L(quadroE + "028" + "001" + mod1) +
                    L(quadroE + "028" + "002" + mod1) +
                    L(quadroE + "029" + "001" + mod1) +
                    L(quadroE + "029" + "002" + mod1) +
                    L(quadroE + "030" + "001" + mod1) +
                    L(quadroE + "030" + "002" + mod1) +
                    L(quadroE + "031" + "001" + mod1) +
                    L(quadroE + "031" + "003" + mod1);
            if (totale_contributi < 5165 && G3_compilato)
                rc = d.DIA(rc, 16, codFiscDichiarante, "2308", quadro + "003" + "   " + mod1, "", "");
        }

        // Controlli di Congruita sul quadro G rigo 5 indipendenti dalle altre dichiarazioni
        if (L(quadro + "005" + "004" + mod1) != 0
                && rata2_Sisma_Abitaz == false)
            rc = d.DIA(rc, 16, codFiscDichiarante, "2309", quadro + "005" + "004" + mod1, "", "");

        // The total is rounded before the check, and column 004 may exceed it by up to 2 before
        // code 2310 is raised.
        totCredito_Sisma_Abitaz = Math.round(totCredito_Sisma_Abitaz);
        if (L(quadro + "005" + "004" + mod1) > totCredito_Sisma_Abitaz + 2)
            rc = d.DIA(rc, 16, codFiscDichiarante, "2310", quadro + "005" + "004" + mod1, L(quadro + "005" + "004" + mod1), totCredito_Sisma_Abitaz);

        // Controlli di Congruita sul quadro G rigo 6 indipendenti dalle altre dichiarazioni
        if (totCredito_Sisma_Altri_Imm > 80000)
            rc = d.DIA(rc, 16, codFiscDichiarante, "2311", quadro + "006" + "   " + mod1, "", "");

        // Somma redditi esteri
        // Paramentri per sezione unica
        // numero di campi rappresentati come tipo di reddito estero per ogni quadro UG
        int numeroTipiReddito = 4;
        // numero di campi rappresentati come codice stato per ogni quadro UG
        int numeroPaesi = 4;
        // Id univoco di sezione altri quadri
        String idSezione = "73014_SezioneRedditiEsteri";

        // Inizializzazione importi nei quadri dati prospetto di liquidazione - PL
        double dati_PLxxx = D("PL011" + colonna + mod1);
        // The PL amounts are read from the column chosen above, so each quadro G uses its own
        // column of the prospetto.
        double dati_PLxxx_1 = D("PL016" + colonna + mod1);
        double dati_PLxxx_2 = D("PL051" + colonna + mod1);

        // Instanziazione oggetto sezione o standard.
        Sezione sezione =
                new SezioneRedditiEsteri(d, doc, quadro,
                        numMaxMod, numeroTipiReddito, numeroPaesi, idSezione,
                        dati_PLxxx,
                        dati_PLxxx_1,
                        dati_PLxxx_2,
                        aliquote
                );

        sezione.liquida();

        // Controlli di Congruita sui crediti IRPEF
        if (F(quadro + "007" + "002" + mod1) > F(quadro + "007" + "001" + mod1))
            rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2701", quadro + "007" + "003" + mod1, "", "");

        // Controlli di Congruita sui crediti ICI
        if (F(quadro + "008" + "003" + mod1) > F(quadro + "008" + "001" + mod1) + F(quadro + "008" + "002" + mod1))
            rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2701", quadro + "008" + "002" + mod1, "", "");

        // This merges rc into the amount stored under the quadro key. The stored value does not
        // include what d.restituisciRC adds on the next line.
        varGlob.scriviImporto(quadro, Util.aggRc((int) varGlob.ricavaImporto(quadro), rc));

        rc = Util.aggRc(rc, d.restituisciRC());
        return rc;
    }

    private int liquidaI(String quadro) {

        int rc = 0;
        String mod1 = "00000001";

        if (d.getInf().ASSISTENZA
                && Util.isNonValorizzato(BS("Codice Fiscale Coniuge"))
                && (doc.dich.esisteQuadro("AC")
                || doc.dich.esisteQuadro("BC")
                || doc.dich.esisteQuadro("CC")
                || doc.dich.esisteQuadro("DC")
                || doc.dich.esisteQuadro("EC")
                || doc.dich.esisteQuadro("FC")
                || doc.dich.esisteQuadro("GC")
                || doc.dich.esisteQuadro("IC")
                || doc.dich.esisteQuadro("PC"))) rc = d.DIA(rc, 16, codFiscDichiarante, "2830", "XXB88", "", "");

        // Columns 001 and 002 of row 1 must not both be positive.
        if (L(quadro + "001" + "001" + mod1) > 0 && L(quadro + "001" + "002" + mod1) > 0)
            rc = d.DIA(rc, 16, codFiscDichiarante, "2215", quadro + "001" + "002" + mod1, "", "");

        varGlob.scriviImporto(quadro, Util.aggRc((int) varGlob.ricavaImporto(quadro), rc));
        return rc;
    }

    /**
     * This counts the modules of the declarant quadri and of the spouse quadri. Each count is
     * compared with record B fields 15 and 16, and a mismatch gives warning 1019 with both values.
     * Only the declarant list includes TD.
     */
    private int controlloNumeroModuliCompilati(int rc) {
        // controllo numero moduli compilati sulle dichiarazioni
        String[] quadriDic = new String[]{"PD", "AD", "BD", "CD", "DD", "ED", "FD", "GD", "ID", "HD", "TD"};
        int max = 0;
        for (int i = 0; i < quadriDic.length; i++) {
            max = Math.max(max, dich.maxModuliDaQuadro(quadriDic[i]));
        }
        // In assistance mode the computed count is written into field 15 before the comparison.
        if (d.getInf().ASSISTENZA) recordB.impostaValore(max + "", 15);
        if (max != BI(15))
            rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1019", "XXB15", BI(15), max);

        String[] quadriCon = new String[]{"PC", "AC", "BC", "CC", "DC", "EC", "FC", "GC", "IC", "HC"};
        max = 0;
        for (int i = 0; i < quadriCon.length; i++) {
            max = Math.max(max, dich.maxModuliDaQuadro(quadriCon[i]));
        }

        if (d.getInf().ASSISTENZA) recordB.impostaValore(max + "", 16);
        if (max != BI(16))
            rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1019", "XXB16", BI(16), max);
        return rc;
    }

    private int liquidaPL() {
        int rc = 0;

        // controllo numero moduli compilati sulle dichiarazioni
        rc = Util.aggRc(rc, controlloNumeroModuliCompilati(rc));

        // This is the same condition as the 2830 check in liquidaG, but here it raises code 1014
        // on XXB83.
        if (d.getInf().ASSISTENZA
                && Util.isNonValorizzato(BS("Codice Fiscale Coniuge"))
                && (doc.dich.esisteQuadro("AC")
                || doc.dich.esisteQuadro("BC")
                || doc.dich.esisteQuadro("CC")
                || doc.dich.esisteQuadro("DC")
                || doc.dich.esisteQuadro("EC")
                || doc.dich.esisteQuadro("FC")
                || doc.dich.esisteQuadro("GC")
                || doc.dich.esisteQuadro("IC")
                || doc.dich.esisteQuadro("PC"))) {
            rc = d.DIA(rc, 16, codFiscDichiarante, "1014", "XXB83", "", "");
        }

        // This applies when a spouse fiscal code is present but none of the spouse quadri AC to GC
        // exists. IC and PC are not part of this test.
        if (d.getInf().ASSISTENZA
                && !(Util.isNonValorizzato(BS("Codice Fiscale Coniuge")))
                && !doc.dich.esisteQuadro("AC")
                && !doc.dich.esisteQuadro("BC")
                && !doc.dich.esisteQuadro("CC")
                && !doc.dich.esisteQuadro("DC")
                && !doc.dich.esisteQuadro("EC")
                && !doc.dich.esisteQuadro("FC")
                && !doc.dich.esisteQuadro("GC")) {
            rc = d.DIA(rc, 16, codFiscDichiarante, "2301", "XXB88", "", "");
        }

        // The canone and renovation searches run on BD, BC, ED and EC before PL is removed. The PL
        // steps below all run after that removal.
        if (d.getInf().ASSISTENZA) {
            // elimino dal contenuto dichiarazione i quadri ND e NC
            dich.eliminaQuadro("ND");
            dich.eliminaQuadro("NC");

            Sezione sez = new RicercaCanoniConvenzionaliPF
                    (d, doc, "BD", dich.maxModuliDaQuadro("BD"), 1, 10, 11, 14, d.getInf().BLOCCANTE_NO_BP);
            sez.liquida();
            sez = new RicercaCanoniConvenzionaliPF
                    (d, doc, "BC", dich.maxModuliDaQuadro("BC"), 1, 10, 11, 14, d.getInf().BLOCCANTE_NO_BP);
            sez.liquida();
            sez = new RicercaDatiRistrutturazione
                    (d, doc, "ED", dich.maxModuliDaQuadro("ED"), 41, 44, 51, 53, d.getInf().BLOCCANTE_NO_BP);
            sez.liquida();
            sez = new RicercaDatiRistrutturazione
                    (d, doc, "EC", dich.maxModuliDaQuadro("EC"), 41, 44, 51, 53, d.getInf().BLOCCANTE_NO_BP);
            sez.liquida();

            // rimuovo il quadro pre esistente dal contenuto dichiarazione
            dich.eliminaQuadro("PL");
        }

        // Each step runs for 1 and then 2. The first pass uses true.
        rc = Util.aggRc(rc, liquidaPL_RiepilogoRedditi(1, true));
        rc = Util.aggRc(rc, liquidaPL_RiepilogoRedditi(2, true));

        rc = Util.aggRc(rc, liquidaPL_CalcoloIRPEF_AltriDati_1(1, true));
        rc = Util.aggRc(rc, liquidaPL_CalcoloIRPEF_AltriDati_1(2, true));

        rc = Util.aggRc(rc, liquidaPL_CalcoloIRPEF_AltriDati_2(1, true));
        rc = Util.aggRc(rc, liquidaPL_CalcoloIRPEF_AltriDati_2(2, true));

        // A second pass with false runs only when frontalieri or natanti are present. Otherwise,
        // PR data for 001 raises code 2306.
        if (datiQuadroC.presenzaFrontalieri("CD") || datiQuadroD.presenzaNatanti("DD")) {
            rc = Util.aggRc(rc, liquidaPL_RiepilogoRedditi(1, false));
            rc = Util.aggRc(rc, liquidaPL_CalcoloIRPEF_AltriDati_1(1, false));
            rc = Util.aggRc(rc, liquidaPL_CalcoloIRPEF_AltriDati_2(1, false));
        } else if (datiProspetto.presenzaPR("001"))
            rc = d.DIA(rc, 16, codFiscDichiarante, "2306", "PR", "", "");

        // This is the same rule for the spouse quadri. Here, PR data for 002 raises code 2307.
        if (datiQuadroC.presenzaFrontalieri("CC") || datiQuadroD.presenzaNatanti("DC")) {
            rc = Util.aggRc(rc, liquidaPL_RiepilogoRedditi(2, false));
            rc = Util.aggRc(rc, liquidaPL_CalcoloIRPEF_AltriDati_1(2, false));
            rc = Util.aggRc(rc, liquidaPL_CalcoloIRPEF_AltriDati_2(2, false));
        } else if (datiProspetto.presenzaPR("002"))
            rc = d.DIA(rc, 16, codFiscDichiarante, "2307", "PR", "", "");

        rc = Util.aggRc(rc, liquidaPL_CalcoloAddizionali(1));
        rc = Util.aggRc(rc, liquidaPL_CalcoloAddizionali(2));

        rc = Util.aggRc(rc, liquidaPL_Cedolare(1));
        rc = Util.aggRc(rc, liquidaPL_Cedolare(2));

        rc = Util.aggRc(rc, liquidaPL_Imposte(1));
        rc = Util.aggRc(rc, liquidaPL_Imposte(2));

        rc = Util.aggRc(rc, liquidaPL_Imposte_ICI(1));
        rc = Util.aggRc(rc, liquidaPL_Imposte_ICI(2));

        rc = Util.aggRc(rc, liquidaPL_Fondiari_Non_Imp(1));
        rc = Util.aggRc(rc, liquidaPL_Fondiari_Non_Imp(2));

        rc = Util.aggRc(rc, liquidaPL_OperazioniConguaglio());

        rc = Util.aggRc(rc, liquidaPL_ICI());

        // The current date is stored in record B as the delivery date.
        inserisciRecB(Util.getDataCorrente(), "Data di consegna riportata nel mod. 730-2");

        inserisciRecB(BS("Codice fiscale del sostituto"),
                "Codice fiscale del sostituto che "
                        + " ha prestato l'assistenza fiscale indicato nel mod 730-3");

        // scrivo i messaggi Assistenza
        if (d.getInf().ASSISTENZA) {
            // Messages are written for 001 and 002 only in assistance mode.
            liquidaPLscriviMessaggi("001");
            liquidaPLscriviMessaggi("002");

        }

        return rc;
    }

	/**
	 * Controlla che determinati campi del prospetto di liquidazione coincidano con i corrispondenti campi del modello dichiarativo.
	 * In modello730 devono coincidere.
	 * @param rigo (int)
	 * @param colonna (int)
	 * @return Il codice d'errore (int) dei controlli. Codici validi: 0 (va tutto bene), 1016.
	 * 1016 = ControllaNonRideterminato(rigo, colonna): PLXXXYYY00000001 <> PRXXXYYY00000001 il valore dichiarato deve coincidere con quello liquidato.
	 */
	private int controllaNonRideterminato(int rigo, int colonna)
	{
		int rc = 0;
		// The key is the three-character rigo, then the three-character colonna, then the fixed
		// suffix. Both the PL and PR fields use it.
		String codice = new StringBuilder(Util.formNum(3, rigo)).append(Util.formNum(3, colonna)).append("00000001").toString();
		long calcolato = L("PL" + codice);
		// The PL value is written to the PR field before the PR field is read back. Code 1016 is
		// raised only if the value read back differs.
		inserisciCampo("PR" + codice, calcolato);
		long dichiarato = L("PR" + codice);
		if (dichiarato != calcolato)
		{
			rc = d.DIA(rc, super.codGravConferma, super.codFiscDichiarante, "1016", "PR" + codice, dichiarato, calcolato);
		}
		return rc;
	}

	/**
	 * Liquida i campi PL_Cedolare.
	 * @param i (int) indica il soggetto percipente della prestazione: 1 = dichiarante, 2 = coniuge
	 * @return Il più grave tra il codice d'errore dei controlli e quello restituito da d.restituisciRC().
	 */
	private int liquidaPL_Cedolare(int i)
	{
		int rc = 0;
		String colonna = Util.formNum(3, i);
		String quadroF = (i == 1) ? "FD" : "FC";
		float comodo = 0, ImponibileOrdinario = 0, ImponibileAgevolato = 0;
		// Lettura dei campi necessari
		if (i == 1)
		{
			ImponibileOrdinario = F("PL006A0100000001");
			ImponibileAgevolato = F("PL006B0100000001");
		}
		else
		{
			ImponibileOrdinario = F("PL006A0200000001");
			ImponibileAgevolato = F("PL006B0200000001");
		}
		// Liquida imposta lorda cedolare secca e controlla che sia uguale
		String codice = "PL081" + colonna + "00000001";
		// Each rate is rounded on its own before summing. For example, 1000 at 21% plus 2000 at
		// 15% gives 210 + 300 = 510. A difference of up to 1 from the declared value is accepted.
		comodo = Math.round(ImponibileOrdinario * 0.21) + Math.round(ImponibileAgevolato * 0.15);
		inserisciCampo(codice, comodo);
		if (Math.abs(F(codice) - comodo) > 1)
		{
			rc = d.DIA(rc, super.codGravConferma, super.codFiscDichiarante, "1018", codice, F(codice), comodo);
		}
		// Liquida PL082 come differenza tra le colonne 5 e 6 del rigo 3 del quadro F e controlla che sia uguale
		codice = "PL082" + colonna + "00000001";
		comodo =
				(F(quadroF + "003005" + "00000001") - F(quadroF + "003006" + "00000001"));
		inserisciCampo(codice, comodo);
		// Unlike PL081, this check has no tolerance, so any difference is reported.
		if (F(codice) != comodo)
		{
			rc = d.DIA(rc, super.codGravConferma, super.codFiscDichiarante, "1018", codice, F(codice), comodo);
		}
		// Liquida PL083 come somma delle colonne 5 e 6 del rigo 1 del quadro F e controlla che sia uguale
		codice = "PL083" + colonna + "00000001";
		comodo = F(quadroF + "001005" + "00000001") + F(quadroF + "001006" + "00000001");
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
		{
			rc = d.DIA(rc, super.codGravConferma, super.codFiscDichiarante, "1018", codice, F(codice), comodo);
		}
		return Math.max(rc, d.restituisciRC());
	}

	/**
	 * Liquida i campi PL_CONTRIBUTO
	 * @param i (int) indica il soggetto percipente della prestazione: 1 = dichiarante, 2 = coniuge
	 * @return Il più grave tra il codice d'errore dei controlli e quello restituito da d.restituisciRC().
	 */
	private int liquidaPL_Contributo(int i)
	{
		int rc = 0;
		String PLcontributo = "";
		String colonna = Util.formNum(3, i);
		String quadroC = (i == 1) ? "CD" : "CC";
		float comodo = 0, RedditoComplessivoLordo = 0, BaseImponibileContributo = 0, ContributoDovuto = 0, ContributoDebito = 0;
		// Lettura dei campi necessari

		if (i == 1)
		{
			PLcontributo = "PL102";
		}
		else
		{
			PLcontributo = "PL122";
		}

		float contributoTtrattenuto = F(quadroC + "014001" + "00000001");
		// SE (PL11) + (contributoTtrattenuto) > soglia
		RedditoComplessivoLordo =
				F("PL011" + colonna + "00000001") + contributoTtrattenuto;
		// The comparison is strict, so exactly 300000 leaves base, dovuto and debito at 0. For
		// example, PL011 309900 plus 100 withheld gives a base of 10000, dovuto 300 and debito
		// 200.
		if (RedditoComplessivoLordo > 300000F)
		{
			BaseImponibileContributo = RedditoComplessivoLordo - 300000F;
			ContributoDovuto = Math.round((BaseImponibileContributo * 0.03F));
			ContributoDebito = ContributoDovuto - contributoTtrattenuto;
			// When more was withheld than is due, the debito is floored at 0 instead of becoming a
			// credit.
			if (ContributoDebito < 0)
				ContributoDebito = 0;
		}
		String codice = "PL084" + colonna + "00000001";
		comodo = BaseImponibileContributo;
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
		{
			rc = d.DIA(rc, super.codGravConferma, super.codFiscDichiarante, "1018", codice, F(codice), comodo);
		}

		codice = "PL085" + colonna + "00000001";
		comodo = ContributoDovuto;
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
		{
			rc = d.DIA(rc, super.codGravConferma, super.codFiscDichiarante, "1018", codice, F(codice), comodo);
		}

		codice = "PL086" + colonna + "00000001";
		comodo = contributoTtrattenuto;
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
		{
			rc = d.DIA(rc, super.codGravConferma, super.codFiscDichiarante, "1018", codice, F(codice), comodo);
		}

		float NonVersare = 0, daTrattenere = 0;
		// A debito up to 12 goes to rigo 006 (non versare) and anything above goes to rigo 007 (da
		// trattenere). So 12 gives 12/0 and 13 gives 0/13.
		if (ContributoDebito <= 12)
		{
			NonVersare = ContributoDebito;
			daTrattenere = 0;
			if (NonVersare < 0)
				NonVersare = 0;
		}
		else
		{
			NonVersare = 0;
			daTrattenere = ContributoDebito;
		}
		codice = PLcontributo + "006" + "00000001";
		inserisciCampo(codice, NonVersare);
		if (F(codice) != NonVersare)
		{
			rc = d.DIA(rc, super.codGravConferma, super.codFiscDichiarante, "1018", codice, F(codice), NonVersare);
		}

		codice = PLcontributo + "007" + "00000001";
		inserisciCampo(codice, daTrattenere);
		if (F(codice) != daTrattenere)
		{
			rc = d.DIA(rc, super.codGravConferma, super.codFiscDichiarante, "1018", codice, F(codice), daTrattenere);
		}
		return Math.max(rc, d.restituisciRC());
	}

	/**
	 * Liquida gli acconti dovuti e li scrive nel suo prospetto
	 * @return Il codice d'errore dei controlli.
	 */
	private int liquidaPL_Acconti()
	{
		int rc = 0;
		String codice = "PL09400700000001";		// Prima rata acconto Dichiarante
		long comodo[] = liquidaAcconto(0, 1);
		inserisciCampo(codice, comodo[0]);
		// comodo[1] is 0 or 1. It is 0 when no acconto was due, so then any declared amount is
		// reported.
		if (Math.abs(F(codice) - comodo[0]) > comodo[1])
		{
			rc = d.DIA(rc, super.codGravConferma, super.codFiscDichiarante, "1018", codice, F(codice), comodo[0]);
		}

		codice = "PL09500700000001";			//Seconda rata acconto Dichiarante
		comodo = liquidaAcconto(1, 1);
		inserisciCampo(codice, comodo[0]);
		if (Math.abs(F(codice) - comodo[0]) > comodo[1])
		{
			rc = d.DIA(rc, super.codGravConferma, super.codFiscDichiarante, "1018", codice, F(codice), comodo[0]);
		}

		codice = "PL11400700000001";			//Prima rata acconto Coniuge
		comodo = liquidaAcconto(0, 2);
		inserisciCampo(codice, comodo[0]);
		if (Math.abs(F(codice) - comodo[0]) > comodo[1])
		{
			rc = d.DIA(rc, super.codGravConferma, super.codFiscDichiarante, "1018", codice, F(codice), comodo[0]);
		}

		codice = "PL11500700000001";			//Seconda rata acconto Coniuge
		comodo = liquidaAcconto(1, 2);
		inserisciCampo(codice, comodo[0]);
		if (Math.abs(F(codice) - comodo[0]) > comodo[1])
		{
			rc = d.DIA(rc, super.codGravConferma, super.codFiscDichiarante, "1018", codice, F(codice), comodo[0]);
		}
		// Unlike the other liquidation methods, the result is not merged with d.restituisciRC().
		return rc;
	}

	/**
	 * Ritorna l'importo degli acconti dovuti per ogni acconto
	 * @param rata (Integer): 0=prima rata, 1=seconda rata
	 * @param tipo (Integer): 1=dichiarante, 2=coniuge
	 * @return Ritorna long[] {importo, tolleranza}
	 */
	private long[] liquidaAcconto(int rata, int tipo)
	{

		float accontoTotDic = 0, accontoTotCon = 0, accontoTot = 0;
		long[][] out = {
				{ 0, 0 },
				{ 0, 0 }
		};
		// ACCONTO DA VERSARE
		// acconto dovuto < 52.00        --> nessun acconto
		// acconto dovuto < 257.52       --> tutto in unica rata (seconda)
		// acconto dovuto >= 257.52      --> prima: 40%, seconda: 60%
		final int MIN_ACCONTO_DOVUTO = 52;
		final float SOGLIA_RATE_ACCONTO = 257.52F;
		final double PERC_RATA_ACCONTO_1 = 0.4;
		final double PERC_RATA_ACCONTO_2 = 1 - PERC_RATA_ACCONTO_1;
		int tolleranzaDic = 1, tolleranzaCon = 1;
		long rataPiuTolleranza[] = new long[2];	//Output
		float diffDichiarante = F("PL05700100000001");
		float diffConiuge = F("PL05700200000001");

		// Leggi le righe differenza se sono impostate le righe di rideterminazione
		if (F("PR01100100000001") > 0 || F("PR01600100000001") > 0 || F("PR04800100000001") > 0 || F("PR05200100000001") > 0 ||
			F("PR05300100000001") > 0 || F("PR05400100000001") > 0 || F("PR05500100000001") > 0 || F("PR05600100000001") > 0 ||
			F("PR05700100000001") > 0)
		{
			// Once any of the listed PR rows for column 001 is positive, PR057 replaces PL057 as
			// the dichiarante's difference, even when PR057 itself is zero.
			diffDichiarante = F("PR05700100000001");
		}
		if (F("PR01100200000001") > 0 || F("PR01600200000001") > 0 || F("PR04800200000001") > 0 || F("PR05200200000001") > 0 ||
			F("PR05300200000001") > 0 || F("PR05400200000001") > 0 || F("PR05500200000001") > 0 || F("PR05600200000001") > 0 ||
			F("PR05700200000001") > 0)
		{
			diffConiuge = F("PR05700200000001");
		}

		/**
		 * derivazione importo da versare.
		 * 1 - Se sia il dichiarante sia il coniuge hanno una differenza positiva, gli acconti di ciascuno sono calcolati separatamente.
		 */
		if (diffDichiarante > 0 && diffConiuge > 0)
		{
			// Below 52 the acconto is not due at all. Each soggetto's limit is applied to their
			// own difference only.
			accontoTotDic = (diffDichiarante >= MIN_ACCONTO_DOVUTO) ? diffDichiarante : 0;
			accontoTotCon = (diffConiuge >= MIN_ACCONTO_DOVUTO) ? diffConiuge : 0;

			// Se il rigo 006 colonna 1 del quadro F vale 1 l'acconto non è dovuto
			if (F("FD00600100000001") == 1)
				accontoTotDic = 0;
			if (F("FC00600100000001") == 1)
				accontoTotCon = 0;
			// Se il rigo 006 colonna 2 del quadro F è almeno 51, l'acconto non lo supera
			if (F("FD00600200000001") >= 51)
				accontoTotDic = Math.min(accontoTotDic, F("FD00600200000001"));
			if (F("FC00600200000001") >= 51)
				accontoTotCon = Math.min(accontoTotCon, F("FC00600200000001"));

			// Below 257.52 everything goes into the second rata. For example, 1000 splits 400/600,
			// 200 gives 0/200, and 40 was already zeroed as under 52.
			if (accontoTotDic < SOGLIA_RATE_ACCONTO)
			{
				out[0][0] = 0;
				out[1][0] = Math.round(accontoTotDic);
			}
			else
			{
				out[0][0] = Math.round(PERC_RATA_ACCONTO_1 * accontoTotDic);
				out[1][0] = Math.round(PERC_RATA_ACCONTO_2 * accontoTotDic);
			}
			if (accontoTotCon < SOGLIA_RATE_ACCONTO)
			{
				out[0][1] = 0;
				out[1][1] = Math.round(accontoTotCon);
			}
			else
			{
				out[0][1] = Math.round(PERC_RATA_ACCONTO_1 * accontoTotCon);
				out[1][1] = Math.round(PERC_RATA_ACCONTO_2 * accontoTotCon);
			}
		}
		/**
		 * 2 - Se solo uno tra dichiarante e coniuge ha una differenza positiva, la base è calcolata solo con la sua differenza.
		 */
		if ((diffDichiarante > 0 && diffConiuge <= 0) || (diffDichiarante <= 0 && diffConiuge > 0))
		{
			// Only one difference is positive here, but the other may be negative. For example,
			// 300 and -100 give a base of 200, not 300.
			float totRigoDifferenza = diffDichiarante + diffConiuge;	//alla fine solo una sommatoria è valida e sarà quella del contribuente
			accontoTot = (totRigoDifferenza >= MIN_ACCONTO_DOVUTO) ? totRigoDifferenza : 0;
			if (diffDichiarante > 0)
			{
				// Se il rigo 006 colonna 1 del quadro F vale 1 l'acconto non è dovuto
				if (F("FD00600100000001") == 1)
					accontoTot = 0;
				// Se il rigo 006 colonna 2 del quadro F è almeno 51, l'acconto non lo supera
				if (F("FD00600200000001") >= 51)
					accontoTot = Math.min(accontoTot, F("FD00600200000001"));
				if (accontoTot < SOGLIA_RATE_ACCONTO)
				{
					out[0][0] = 0;
					out[1][0] = Math.round(accontoTot);
				}
				else
				{
					out[0][0] = Math.round(PERC_RATA_ACCONTO_1 * accontoTot);
					out[1][0] = Math.round(PERC_RATA_ACCONTO_2 * accontoTot);
				}
			}
			if (diffConiuge > 0)
			{
				// Se il rigo 006 colonna 1 del quadro F vale 1 l'acconto non è dovuto
				if (F("FC00600100000001") == 1)
					accontoTot = 0;
				// Se il rigo 006 colonna 2 del quadro F è almeno 51, l'acconto non lo supera
				if (F("FC00600200000001") >= 51)
					accontoTot = Math.min(accontoTot, F("FC00600200000001"));
				if (accontoTot < SOGLIA_RATE_ACCONTO)
				{
					out[0][1] = 0;
					out[1][1] = Math.round(accontoTot);
				}
				else
				{
					out[0][1] = Math.round(PERC_RATA_ACCONTO_1 * accontoTot);
					out[1][1] = Math.round(PERC_RATA_ACCONTO_2 * accontoTot);
				}
			}
		}

		/**
		 * tolleranza sulla base da sommare all'acconto appena calcolato
		 */
		if (accontoTotDic == 0 && accontoTot == 0)
		{
			tolleranzaDic = 0;
		}
		if (accontoTotCon == 0 && accontoTot == 0)
		{
			tolleranzaCon = 0;
		}

		/**
		 * Ritorna il risultato.
		 */
		rataPiuTolleranza[0] = out[rata][tipo - 1];
		rataPiuTolleranza[1] = ((tipo == 1) ? tolleranzaDic : tolleranzaCon);
		return rataPiuTolleranza;
	}

	/**
	 * Liquida i campi relativi alle addizionali regionali e comunali
	 * @param i (int) indica il soggetto percipente della prestazione: 1 = dichiarante, 2 = coniuge
	 * @return Il codice d'errore restituito da d.restituisciRC().
	 */
	private int liquidaPL_CalcoloAddizionali(int i)
	{
		// The prefix is always "PL", so the additional taxes are liquidated only on the final
		// prospetto.
		SezioneAddizionaliRegionaleComunale sarc = new SezioneAddizionaliRegionaleComunale(d, doc, "PL", 71, i);
		sarc.liquida();
		return d.restituisciRC();
	}

	/**
	 * Liquida i campi PL_CalcoloIRPEF_AltriDati
	 * @param i (int): indica il percipente della prestazione: 1 = dichiarante, 2 = coniuge
	 * @param isSaldo (boolean): true = prospetto di liquidazione finale, false = prospetto intermedio
	 * @return Il più grave tra il codice d'errore dei controlli e quello restituito da d.restituisciRC().
	 */
	private int liquidaPL_CalcoloIRPEF_AltriDati_1(int i, boolean isSaldo)
	{
		int rc = 0;
		String colonna = Util.formNum(3, i);
		String prospetto = isSaldo ? "PL" : "PR";
		float comodo = 0;
		long comodoLong = 0;
		String quadroC = (i == 1) ? "CD" : "CC";
		String quadroE =  (i == 1) ? "ED" : "EC";
		String quadroD = (i == 1) ? "DD" : "DC";
		/**
		* RIGO 011: reddito complessivo
		*/
		String codice = prospetto + "011" + colonna;
		comodoLong = datiProspetto.calcRedditoComplessivo(colonna, isSaldo, datiQuadroC.calcTotaleRedditiLsu(quadroC));
		if (isSaldo)
		{
			// In the final prospetto both columns of rigo 011 are written whatever i is. The check
			// below still only compares the column for i.
			inserisciCampo(prospetto + "011001" + "00000001", datiProspetto.calcRedditoComplessivo("001", isSaldo, datiQuadroC.calcTotaleRedditiLsu("CD")));
			inserisciCampo(prospetto + "011002" + "00000001", datiProspetto.calcRedditoComplessivo("002", isSaldo, datiQuadroC.calcTotaleRedditiLsu("CC")));
		}
		else
		{
			inserisciCampo(prospetto + "011" + colonna + "00000001", comodoLong);
		}

		// Rigo 011 is compared with full long precision. Rigo 137 below builds its error entry
		// from the float read.
		if (L(codice + "00000001") != comodoLong)
		{
			rc = d.DIA(rc, super.codGravConferma, super.codFiscDichiarante, "1018", codice, L(codice + "00000001"), comodoLong);
		}

		// Liquida il reddito di riferimento nel rigo 137
		codice = prospetto + "137" + colonna;
		comodoLong = datiProspetto.calcRedditoRiferimento(colonna, isSaldo);
		inserisciCampo(codice + "00000001", comodoLong);
		if (L(codice + "00000001") != comodoLong)
		{
			rc = d.DIA(rc, super.codGravConferma, super.codFiscDichiarante, "1018", codice, F(codice + "00000001"), comodoLong);
		}
		//	Liquida il contributo nei righi PL084-PL086 e in PL102 / PL122
		if (isSaldo)
		{
			// This must follow the rigo 011 insert, because liquidaPL_Contributo reads PL011 for
			// this column.
			rc = Util.aggRc(rc, liquidaPL_Contributo(i));
		}
		// Liquida il rigo 013
		double tolleranza = 1.00;
		codice = prospetto + "013" + colonna;
		comodo = liquidaPL13(colonna, isSaldo);
		inserisciCampo(codice + "00000001", comodo);

		if (!isSaldo)
		{
			// se il rigo 031 colonna 3 del quadro E è valorizzato, la tolleranza cresce con la differenza tra PL137 e PR137
			double appo = 0;
			if (F(quadroE + "031003" + "00000001") > 0)
			{
				appo = Math.abs(F("PL137" + colonna + "00000001") - F("PR137" + colonna + "00000001"));
				// The extra tolerance is 12% of the PL137/PR137 gap plus 3. For example, a gap of
				// 100 allows 1 + 12 + 3 = 16.
				appo = ((appo * 0.12) + 3);
				if (appo < 0)
					appo = 0;
				tolleranza = tolleranza + appo;
			}

			// se il rigo 027 colonna 2 del quadro E è valorizzato e PR137 è sotto 2840, la tolleranza include la differenza tra PR137 e PL137
			double appo_1 = 0;
			// This applies only when PR137 is below 2840. The whole PR137/PL137 gap is then added
			// to the tolerance.
			if (F(quadroE + "027002" + "00000001") > 0 && F("PR137" + colonna + "00000001") < 2840)
			{
				appo_1 = Math.abs(F("PR137" + colonna + "00000001") - F("PL137" + colonna + "00000001"));
				if (appo_1 < 0)
					appo_1 = 0;
				tolleranza = tolleranza + appo_1;
			}
		}
		if (Math.abs(F(codice + "00000001") - comodo) > tolleranza)
		{
			rc = d.DIA(rc, super.codGravConferma, super.codFiscDichiarante, "1018", codice, F(codice + "00000001"), comodo);
		}
		// Liquida il REDDITO IMPONIBILE AI FINI IRPEF in PLXXX14XXX
		codice = prospetto + "014" + colonna + "00000001";
		// This reads rigo 013 back from the document, so it relies on the insert above having run
		// first. A negative result is clamped to 0.
		comodo = F(prospetto + "011" + colonna + "00000001") - F(prospetto + "012" + colonna + "00000001") - F(prospetto + "013" + colonna + "00000001");   //nei casi in cui l'importo esce negativo si mette 0
		if (comodo < 0)
			comodo = 0;
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
		{
			// This check reports code 2118 with gravity 16, not codGravConferma like the other
			// checks.
			rc = d.DIA(rc, 16, super.codFiscDichiarante, "2118", codice, F(codice), comodo);
		}
		// Controlla i compensi per attività sportive assoggettati a ritenuta in PL015
		if (isSaldo)
		{
			codice = "PL015" + colonna;
			comodo = datiAttivitaSportive.calcCompensiAssoggettatiRitenuta(quadroD);
			// In the final prospetto PL015 is only compared, never written. In the intermediate
			// one, controllaNonRideterminato checks rigo 15 instead.
			if (F(codice + "00000001") != comodo)
			{
				rc = d.DIA(rc, super.codGravConferma, super.codFiscDichiarante, "1018", codice, F(codice + "00000001"), comodo);
			}
		}
		else
		{
			rc = Util.aggRc(rc, controllaNonRideterminato(15, i));
		}
		// =========================== CALCOLO IRPEF ================================================== //
		// Prepara e invoca il calcolo dell'imposta lorda
		float reddFabbricati = F(prospetto + "003" + colonna + "00000001") + F(prospetto + "012" + colonna + "00000001");
		float reddCedolare = F(prospetto + "006" + colonna + "00000001");
		float reddSportivi = F(prospetto + "015" + colonna + "00000001");
		// This is built after rigo 014 and 015 are settled, because it takes their current values.
		// Fabbricati income is the sum of rigo 003 and rigo 012.
		ImpostaLorda il =
				new ImpostaLorda(
						d, doc, prospetto, 16, i,
						F(prospetto + "001" + colonna + "00000001") + F(prospetto + "002" + colonna + "00000001"),
						reddFabbricati,
						reddCedolare,
						F(prospetto + "011" + colonna + "00000001"),
						F(prospetto + "012" + colonna + "00000001"),
						F(prospetto + "014" + colonna + "00000001"),
						reddSportivi,
						datiQuadroC.calcTotaleRedditiPensioni(quadroC),
						I(quadroC + "005002" + "00000001"));
		il.liquida();
		return Math.max(rc, d.restituisciRC());
	}

	/**
	 * Quadro PL sezioni 21-22-23-24.
	 * indcol identifica la colonna di riferimento
	 * flag saldo se true vuol dire che e' la liquidazione a saldo
	 */
	private int liquidaPL_CalcoloIRPEF_AltriDati_2(int indcol, boolean isSaldo){
		
		int rc = 0;

		String colonna=Util.formNum(3, indcol);

		
		float comodo = 0;
		float[] comodo3 = {0,0,0};
		// Column 1 reads the D quadri and the other columns read the C quadri. The prospetto is PL
		// for the saldo pass and PR for the advance pass.
		String quadroFAC = (indcol == 1) ? "PD" : "PC"; //	Colonna  - PR o PC
		String quadroC =  (indcol == 1) ? "CD" : "CC";   //	Colonna  - PR o PC
		String quadroE =  (indcol == 1) ? "ED" : "EC";   //	Colonna  - PR o PC
		String quadroF = (indcol == 1) ? "FD" : "FC"; //	Colonna  - PR o PC
		String quadroG = (indcol == 1) ? "GD" : "GC"; //	Colonna  - PR o PC
		String prospetto = (isSaldo) ? "PL" : "PR";

		//sezione 21 - detrazione per il coniuge a carico
		
		// reddito complessivo dell'altra colonna
		float redditoComplessivo = F(prospetto+"137" + Util.formNum(3,(2-indcol+1))+ "00000001");
		
		// reddito di riferimento: reddito complessivo al netto del rigo 12

		long redditoDiRiferimento = L(prospetto+"137" + colonna + "00000001") - L("PL012" + colonna + "00000001");
		if (redditoDiRiferimento < 0) 
			redditoDiRiferimento = 0;

		String codice = prospetto+"021" + colonna;

		FamiliariAcarico fac = new FamiliariAcarico(d,doc,quadroFAC,"",true,redditoDiRiferimento);
		
		long detrazioneConiugeAcarico = fac.calcolaDetrazioneConiuge();	
		// When the other column's row 137 exceeds 2841, the spouse deduction is set to 0 whatever
		// FamiliariAcarico computed. The other column is column 2 when indcol is 1, and column 1
		// when indcol is 2.
		if (redditoComplessivo > 2841)
			detrazioneConiugeAcarico = 0L;
		inserisciCampo(codice+"00000001", detrazioneConiugeAcarico);
		if(Math.abs(L(codice+"00000001") - detrazioneConiugeAcarico) > 1 ) 
			rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "1018",codice, L(codice+"00000001"), detrazioneConiugeAcarico);

		// This check runs only on column 1, so code 2708 is raised at most once, when both column
		// 1 and column 002 carry a spouse deduction.
		if ( indcol == 1 && (L(codice+"00000001") > 0 && L(prospetto+"021002" + "00000001") > 0) ) {
			rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "2708",codice, "", ""); 	
		}
		
		codice = prospetto+"022" + colonna;

		// Element 0 goes to row 022 and element 1 to row 023.
		long[] detrFigliAcarico = fac.calcolaDetrazioneFigli();
		
		inserisciCampo(codice+"00000001", detrFigliAcarico[0]);
		if ( Math.abs(detrFigliAcarico[0] - L(codice+"00000001")) > 2) 
			rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "1018",codice, L(codice+"00000001"),detrFigliAcarico[0]);


		//sezione 22 - Detrazione per figli a carico
		codice = prospetto+"023" + colonna;
		inserisciCampo(codice+"00000001", detrFigliAcarico[1]);
		if ( Math.abs(detrFigliAcarico[1] - L(codice+"00000001")) > 1) 
			rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "1018",codice, L(codice+"00000001"),detrFigliAcarico[1]);


		codice = prospetto+"024" + colonna;

		long detrAltri = fac.calcolaDetrazioneAltri();
		inserisciCampo(codice+"00000001", detrAltri);
		if ( Math.abs(detrAltri - L(codice+"00000001")) > 2) 
			rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "1018",codice, L(codice+"00000001"),detrAltri);

		
		
		//
		// Sezione altri dati

		boolean lsuConcorre;

		//	detrazioni per redditi di lavoro

		lsuConcorre = datiProspetto.lsuConcorre(colonna, isSaldo, datiQuadroC.calcTotaleRedditiLsu(quadroC));

		DetrazioniLavoro dl = new DetrazioniLavoro(d,doc,prospetto, 25,redditoDiRiferimento, quadroC, 1,3,6,8,BS((indcol == 1)? 21:92),lsuConcorre,verificaCondizionePerDetrazioneAltriRedditi(indcol, isSaldo),indcol);
		dl.liquida();

		//28] 
		comodo3 = liquidaPL28(colonna,isSaldo);
		codice = prospetto+"028" + colonna;
		inserisciCampo(codice+"00000001", comodo3[0]);
		double tolleranza=2;
		if(Math.abs(F(codice+"00000001") - comodo3[0]) > tolleranza) 
			rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "1018",codice, F(codice+"00000001"),comodo3[0]);

		//136
		codice = "PL136" + colonna;
		inserisciCampo(codice+"00000001", comodo3[1]);
		if(F(codice+"00000001") != comodo3[1]) 
			rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "1018",codice, F(codice+"00000001"), comodo3[1]);

		if (F(quadroE + "000000" + "00000001") != 0 && comodo3[2] == 0) {
			rc=d.DIA(rc, codGravConferma,codFiscDichiarante, "2961",quadroE + "000000" + "00000001", "", "");
		}
		
		//
		// Detrazioni per recupero patrimonio edilizio
		//
		if (isSaldo) {
			comodo = liquidaPL29(colonna);
			codice = "PL029" + colonna;
			inserisciCampo(codice+"00000001", comodo);
			// The tolerance is read from varGlob under a key built from the column.
			if(Math.abs(F(codice+"00000001") - comodo) > varGlob.ricavaImporto("tolleranzapl019"+colonna)) 
				rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "1018",codice, F(codice+"00000001"), comodo);

			int numMaxMod = dich.maxModuliDaQuadro(quadroE);
			float totSpeseArredo = 0;
			// spese di arredo: ogni importo limitato a 10000 e diviso in 10 rate, detrazione al 50%
			for ( int indmod = 1; indmod <= numMaxMod; indmod++) {
				String mioModello = Util.formNum(8,indmod);
				// Each of the two furniture amounts per module is capped at 10000, split into 10
				// and rounded. The total is then halved. For 12000 and 3000 this gives 1000 + 300
				// = 1300, so 650. PL030 is only compared here, with a tolerance of 2, and is never
				// inserted.
				comodo = Math.min(F(quadroE + "057001" + mioModello),10000);
				comodo = Math.round(comodo/10);
				totSpeseArredo += comodo;

				comodo = Math.min(F(quadroE + "057002" + mioModello),10000);
				comodo = Math.round(comodo/10);
				totSpeseArredo += comodo;
			}
			comodo = Math.round(totSpeseArredo*0.5f);
			codice = "PL030" + colonna;
			if(Math.abs(F(codice + "00000001") - comodo) > 2) 
				rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "1018",codice, F(codice+"00000001"), comodo);
			
			numMaxMod = dich.maxModuliDaQuadro(quadroE);
			SezioneSpeseRiqualificazioneEnergetica sezioneSpeseRiqEnerg = new SezioneSpeseRiqualificazioneEnergetica(d,doc,quadroE,numMaxMod,61,true);
			sezioneSpeseRiqEnerg.liquida();
			// Installments 0 and 1 are deducted at 55% and installment 2 at 65%. Installments of
			// 1000 + 500 give 825, and 2000 gives 1300, for a total of 2125.
			int totDetraz55 = Math.round( 
					(sezioneSpeseRiqEnerg.getImportoRata()[0] + sezioneSpeseRiqEnerg.getImportoRata()[1]) * 0.55f
			);
			int totDetraz65 = Math.round( 
					(sezioneSpeseRiqEnerg.getImportoRata()[2]) * 0.65f
			);
			
			int totaleDetrazRiqualificazione = totDetraz55 + totDetraz65;
			codice = "PL031" + colonna;
			// The tolerance grows with each module that fills E61 column 1: 4 by default, 6 with a
			// second module and 9 with a third. The third-module test comes last, so it wins.
			int toll=4;
			if (F(quadroE + "061001" + "00000002") > 0)
				toll=6;
			if (F(quadroE + "061001" + "00000003") > 0)
				toll=9;
			inserisciCampo(codice+"00000001", totaleDetrazRiqualificazione);
			if (Math.abs(totaleDetrazRiqualificazione - I(codice+"00000001")) > toll)
			{

				rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "1018",codice+"00000001", I(codice+"00000001"), totaleDetrazRiqualificazione);
			}
		} else {
			// In the advance pass, rows 29, 30 and 31 must not be recomputed.
			rc=Util.aggRc(rc,controllaNonRideterminato(29,indcol));
			rc=Util.aggRc(rc,controllaNonRideterminato(30,indcol));
			rc=Util.aggRc(rc,controllaNonRideterminato(31,indcol));
		}

		codice = prospetto+"032" + colonna;
		// PL032 - Detrazione per canoni di locazione 
		CanoniDiLocazione cl = new CanoniDiLocazione(d,doc,quadroE,71,72);
		comodo = cl.calcolaDetrazioni(prospetto+"137"+ colonna + "00000001");
		inserisciCampo(codice+"00000001", comodo); 
		// Rounded comparison; differences of up to 4 units are accepted.
		if(Math.abs(I(codice+"00000001") - Math.round(comodo)) > 4 ) 
			rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "1018",codice, I(codice+"00000001"), Math.round(comodo));

		tolleranza=1;
		comodo = liquidaPL33(colonna,isSaldo);


		// PL033
		codice = prospetto+"033" + colonna;
		inserisciCampo(codice+"00000001", comodo);
		if(Math.abs(F(codice+"00000001") - comodo) > tolleranza) 
			rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "1018",codice, F(codice+"00000001"), comodo);

		
		float[] comodo2={0,0};
		//41] 
		codice = prospetto+"041" + colonna + "00000001";
		if (isSaldo) {
			// In the saldo pass, row 041 must not exceed G1 columns 1 + 2 - 3, floored at 0,
			// raised with gravity 16. The same row is then checked exactly against
			// liquidaPL41_PL131_All.
			comodo = F(quadroG + "001001" + "00000001")+F(quadroG + "001002" + "00000001")-F(quadroG + "001003" + "00000001");
			if (comodo < 0) {comodo = 0;}
			inserisciCampo(codice, comodo);
			if (F(codice) > comodo) {
				rc = d.DIA(rc, 16, codFiscDichiarante,"1027",codice, F(codice), comodo);
 
			}
		}
		comodo2 = liquidaPL41_PL131_All(colonna,isSaldo);
		inserisciCampo(codice, comodo2[0]);
		if (F(codice) != comodo2[0]) {
			rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "2118",codice, F(codice), comodo2[0]);
		}
		
		if (isSaldo) {
			codice = "PL131" + colonna + "00000001";
			inserisciCampo(codice, comodo2[1]);
			if (F(codice) != comodo2[1]) {
				 rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "2118",codice, F(codice), comodo2[1]);

			}
		}

		//42] 
		codice = prospetto+"042" + colonna + "00000001";
		if (isSaldo) {
			// The same bound applies to row 042, from G7 columns 1 - 2, but here it is only
			// compared and not inserted before the exact check.
			comodo = F(quadroG + "007001" + "00000001")-F(quadroG + "007002" + "00000001");
			if (comodo < 0) {comodo = 0;}
			if (F(codice) > comodo) {
				rc = d.DIA(rc, 16, codFiscDichiarante,"1027",codice, F(codice),comodo);
			}
		}
		comodo2 = liquidaPL42_PL132_All(colonna,isSaldo);
		inserisciCampo(codice, comodo2[0]);
		if (F(codice) != comodo2[0]) {
			rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "2118",codice, F(codice),comodo2[0]);

		}
		if (isSaldo) {
			codice = "PL132" + colonna + "00000001";
			inserisciCampo(codice, comodo2[1]);
			if (F(codice) != comodo2[1]) {
				rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "2118",codice, F(codice), comodo2[1]);

			}
		}
		
		//43] 
		comodo2 = liquidaPL43_PL134_All(colonna,isSaldo);
		codice = prospetto+"043" + colonna + "00000001";
		inserisciCampo(codice, comodo2[0]);
		if (F(codice) != comodo2[0]) {
			rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "2118",codice, F(codice), comodo2[0]);
		}
		if (isSaldo) {
			codice = "PL134" + colonna + "00000001";
			inserisciCampo(codice, comodo2[1]);
			if (F(codice) != comodo2[1]) {
				rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "2118",codice, F(codice), comodo2[1]);
			}
		}
		
		//44] 
		comodo2 = liquidaPL44_PL135_All(colonna,isSaldo);
		codice = prospetto+"044" + colonna + "00000001";
		inserisciCampo(codice, comodo2[0]);
		if (F(codice) != comodo2[0]) {
			rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "2118",codice,F(codice), comodo2[0]);
		}
		
		if (isSaldo) {
			codice = "PL135" + colonna + "00000001";
			inserisciCampo(codice, comodo2[1]);
			if (F(codice) != comodo2[1]) {
				rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "2118",codice, F(codice), comodo2[1]);
			}
		}
		
		//48] totale detrazioni e crediti
		codice = prospetto+"048" + colonna + "00000001";
		comodo = totDetrCred(colonna, isSaldo);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo) {
			rc = d.DIA(rc, 16, codFiscDichiarante,"2836",codice, F(codice), comodo);
		}

		//51]
		codice = prospetto+"051" + colonna + "00000001";
		// Net tax is row 016 minus row 048, floored at 0. It reads row 048 right after it is
		// inserted above.
		long impostaNetta = L(prospetto+"016" + colonna + "00000001") - L(prospetto+"048" + colonna + "00000001");
		impostaNetta = (impostaNetta < 0 ? 0: impostaNetta);
		inserisciCampo(codice, impostaNetta);
		if (L(codice) != impostaNetta) {
			rc = d.DIA(rc, 16, codFiscDichiarante,"1018",codice, F(codice), impostaNetta);
		}
		
		//52] Riquadro - bonus Abruzzo
		int numMaxMod = dich.maxModuliDaQuadro(quadroG);
		int totCreditoAbruzzoAltri = 0;
		int rate = 0;
		// Only installment counts of 5 or 10 contribute; any other value in G6 column 4 adds
		// nothing. Each module is rounded on its own, so 3000 over 10 installments gives 300.
		for ( int indmod = 1; indmod <= numMaxMod; indmod++) {
			String modulo = mod(indmod);
			rate = I(quadroG + "006004" + modulo);
			if (rate==5 || rate==10) {
				totCreditoAbruzzoAltri += Math.round(F(quadroG + "006005" + modulo) / rate );
			}
		}
		// The credit is capped at the net tax in row 051. When the cap applies, the value is
		// exact, so the tolerance is 0. Otherwise each module was rounded, so the tolerance is one
		// unit per module. Line 315 adds one more unit when the declared value is below the
		// computed one.
		comodo = Math.min(totCreditoAbruzzoAltri, I(prospetto+"051" + colonna + "00000001") );
		tolleranza=(totCreditoAbruzzoAltri > I(prospetto + "051" + colonna + "00000001") ? 0 : numMaxMod);
		
		codice = prospetto+"052" + colonna + "00000001";
		inserisciCampo(codice, comodo);
		if (I(codice) < comodo) tolleranza++;
		if(Math.abs(I(codice) - comodo) > tolleranza) 
			rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "1018",codice, F(codice), comodo);

		//53] credito Abruzzo casa nei limiti della capienza, l'eccedenza in PL133

		numMaxMod = dich.maxModuliDaQuadro(quadroG);
		int totCreditoAbruzzoCasa = 0;

		for ( int indmod = 1; indmod <= numMaxMod; indmod++) {
			String modulo = mod(indmod);
			// Each module adds its G5 column 3 amount divided by 20, rounded per module. G5 column
			// 4 is then added once, from module 1 only.
			totCreditoAbruzzoCasa += Math.round(F(quadroG + "005003" + modulo) / 20);
		}
		totCreditoAbruzzoCasa += F(quadroG + "005004" + "00000001");

		// Room for the Abruzzo home credit is row 051 minus row 052, floored at 0. Row 053 takes
		// what fits and PL133 takes the excess. With room 500 and a credit of 800, 053 is 500 and
		// 133 is 300. The row that holds the capped value is checked exactly, and the row that
		// holds the rounded sum allows one unit per module.
		int capienza = I(prospetto+"051" + colonna + "00000001")
		- I(prospetto+"052" + colonna + "00000001");
		int tolleranza53=numMaxMod;
		int tolleranza133=numMaxMod;
		if (capienza < 0) {capienza = 0;}

		int PL053=0;
		int PL133=0;
		if (capienza >= totCreditoAbruzzoCasa) {
			PL053 = totCreditoAbruzzoCasa;
			PL133 = 0;
			tolleranza133=0;
		} else {
			PL053 = capienza;
			PL133 = totCreditoAbruzzoCasa - capienza;
			tolleranza53=0;
		}
		if (PL133 <0 ) PL133 = 0;

		codice =  prospetto+"053" + colonna + "00000001";
		inserisciCampo(codice, PL053);
		if(Math.abs(I(codice) - PL053) > tolleranza53) rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "1018",codice, F(codice), PL053);
		if(isSaldo) {
			codice =  "PL133" + colonna + "00000001";
			inserisciCampo(codice, PL133);
			if(Math.abs(I(codice) - PL133) > tolleranza133) rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "1018",codice, F(codice), PL133);
		}



		//Crediti per Imposte versate all'estero
	    if (isSaldo) {
	    	rc=Util.aggRc(rc,liquidaPL54(colonna));

	    } else if (!isAssistenza()) {

			numMaxMod = dich.maxModuliDaQuadro(quadroG);
			boolean annoCorrente=false;
			long impostaEstera=0;
			long impostaEsteraAnnoCorrente=0;
			for(int indmod = 1; indmod<=numMaxMod; indmod++) {

				String mioModello = Util.formNum(8, indmod);

				if (dich.esisteQuadroRigaModello(quadroG+"004" + mioModello)) {
					// Rows dated 2013 are treated as current-year foreign tax and kept apart from
					// the others.
					if (L(quadroG+"004002" + mioModello)==2013) {
						annoCorrente=true;
						impostaEsteraAnnoCorrente+=L(quadroG+"004004" + mioModello);
					} else {
						impostaEstera+=L(quadroG+"004004" + mioModello);
					}
				}

			}

			codice = prospetto+"054" + colonna + "00000001";

			long dichiarato = L(codice);


			// In the advance pass, PR054 may never exceed the foreign tax declared in G4. With no
			// current-year rows, it must be within 10 of PL054.
			if (dichiarato>impostaEstera+impostaEsteraAnnoCorrente) {
				rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "1018",codice, F(codice), "");
			} else if (annoCorrente){
				// minimo: PL054 al netto dell'imposta estera dell'anno corrente
				long minimo = L("PL054"+colonna + "00000001") - impostaEsteraAnnoCorrente;
				if (minimo < 0) minimo=0;
				if (dichiarato<minimo && dichiarato>L("PL054"+colonna + "00000001") + impostaEsteraAnnoCorrente) {
					rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "1018",codice, F(codice), "");
				}
			} else if(Math.abs(L(codice) - L("PL054"+colonna + "00000001")) > 10) {
				rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "1018",codice, F(codice),L("PL054"+colonna + "00000001"));
			}
		} else {
			// With assistance, PR054 is copied from PL054 rather than checked.
			inserisciCampo(prospetto+"054" + colonna + "00000001",L("PL054"+colonna + "00000001"));
		}
			
		//55]
		if (isSaldo) {
			inserisciCampo("PL055"+colonna + "00000001", F(quadroG + "002001" + "00000001"));
			if (F("PL055"+colonna + "00000001") != F(quadroG + "002001" + "00000001")) {
				rc = d.DIA(rc, 16, codFiscDichiarante,"1017","PL055"+colonna + "00000001", F("PL055" + colonna + "00000001"), F(quadroG + "002001" + "00000001")); 
			}
		} else {
			// In the advance pass, row 55 must not be recomputed either.
			rc = Util.aggRc(rc, controllaNonRideterminato(55, indcol)); 			
		}
		
		//56]
		if (isSaldo) {
			codice = "PL056" + colonna;
			comodo = liquidaPL56(colonna);
			inserisciCampo(codice+"00000001", comodo);
			if(Math.abs(F(codice+"00000001") - comodo) > 1) 
				rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "1018",codice, F(codice+"00000001"), comodo);
		} else {
			codice = "056" + colonna + "00000001";
			long toll = 0;
			long calcolato = L("PL" + codice);
			inserisciCampo("PR" + codice,calcolato);
			long dichiarato = L("PR" + codice);
			if (datiQuadroC.calcTotaleRedditiLsu(quadroC) > 0) {
				toll = L(quadroF + "002006" + "00000001");
			}
			// A declared PR056 is accepted when it is 0, equal to PL056, or exactly F2 column 6
			// above it. That last case applies only when LSU income exists.
			if (dichiarato > 0 && dichiarato != calcolato && dichiarato - calcolato != toll) {
				rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "1016","PR" + codice, dichiarato, calcolato);
			}
		}
			 
		//57]
		codice = prospetto+"057" + colonna;
		// Row 057 is not floored, so it may be negative. It subtracts rows 052 to 056 plus the
		// residual deductions of row 32 and the dependents.
		comodo = F(prospetto+"051" + colonna + "00000001") - ( F(prospetto+"052" + colonna +"00000001") + F(prospetto+"053" + colonna +"00000001") +
				F(prospetto+"054" + colonna +"00000001") + F(prospetto+"055" + colonna +"00000001") + F(prospetto+"056" + colonna +"00000001") + 
				+ calcolaResiduoDetrazioniRigo32(indcol,isSaldo)[0] + calcolaResiduoDetrazioniRigoFigliAcarico(indcol,isSaldo));

		inserisciCampo(codice+"00000001",comodo);
		if (F(codice+"00000001") != comodo) {
			rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "1018",codice+"00000001", F(codice+"00000001"), comodo);
		}

		//58]
		if (isSaldo) {
			// colonna 3: somma delle colonne 1 e 2
			if (indcol == 2) {
				inserisciCampo("PL05700300000001", I("PL05700100000001") + I("PL05700200000001"));
			}
			codice = "PL058" + colonna;
			comodo = F(quadroF + "003001" + "00000001") - F(quadroF + "003002" + "00000001") + (F(quadroF + "003003" + "00000001") - F(quadroF + "003004" + "00000001"));
			inserisciCampo(codice+"00000001", comodo);
			if (F(codice+"00000001") != comodo) {
				rc = d.DIA(rc, 16, codFiscDichiarante,"1018",codice+"00000001", F(codice+"00000001"), comodo);
			}

			//59]
			codice = "PL059" + colonna;
			comodo = F(quadroF + "001001" + "00000001") + F(quadroF + "001002" + "00000001");
			comodo = (comodo < 0) ? 0 : comodo;
			inserisciCampo(codice+"00000001", comodo);
			if (F(codice+"00000001") != comodo) {
				rc = d.DIA(rc, 16, codFiscDichiarante,"1018",codice+"00000001", F(codice+"00000001"), comodo);
			}

			//60]
			codice = "PL060" + colonna;
			comodo = F(quadroF + "012001" + "00000001") + F(quadroF + "012002" + "00000001");
			inserisciCampo(codice+"00000001", comodo);
			if (F(codice+"00000001") != comodo) {
				rc = d.DIA(rc, 16, codFiscDichiarante,"1018",codice+"00000001", F(codice+"00000001"), comodo);
			}
			if (d.getInf().ASSISTENZA) {
				liquidaPLAssistenzaCreditiEsteri("001");
				liquidaPLAssistenzaCreditiEsteri("002");
			}
			rc=Util.aggRc(rc,liquidaPL_Crediti_Esteri(colonna));
			// In saldo, PL138 must equal PR011 and PL139 must equal PR057 of the same column.
			if (L("PL138"+colonna + "00000001") != L("PR011"+colonna + "00000001")) {
				rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "1018","PL138"+colonna + "00000001", L("PL138" + colonna + "00000001"), L("PR011" + colonna + "00000001"));
			}
			if (L("PL139"+colonna + "00000001") != L("PR057"+colonna + "00000001")) {
				rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "1018","PL139"+colonna + "00000001", L("PL139" + colonna + "00000001"), L("PR057" + colonna + "00000001"));
			}

			// PL149: parte degli oneri E26 codice 5 non assorbita dall'imponibile, solo se PL014 <= 0
			long residuo = 0;

			// PL149 is checked only when PL014 is at most 0; otherwise the residual stays 0. Take
			// rows 011-012-013 = -300 and E26 code 5 totalling 1000. The taxable amount is then
			// 700, so the residual is 300.
			if (L("PL014"+colonna + "00000001") <= 0) {
				long e26Codice5 =0;
				numMaxMod = dich.maxModuliDaQuadro(quadroE);
				for (int indmod = 1; indmod <= numMaxMod; indmod++) {
					String mioModello = Util.formNum(8,indmod);
					int codice_onere = I(quadroE + "026001" + mioModello);
					long importo = L(quadroE + "026002" + mioModello);
					if (codice_onere == 5) {e26Codice5=e26Codice5+importo;}
				}

				long imponibile =  L("PL011"+colonna + "00000001") - L("PL012"+colonna + "00000001") - L("PL013"+colonna + "00000001") + e26Codice5; {
					if (imponibile<0) imponibile = 0;
				}
				residuo = e26Codice5 - imponibile;
				if (residuo < 0) residuo = 0;
				if (L("PL149"+colonna + "00000001") != residuo) {
					rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "1018","PL149"+colonna + "00000001", L("PL149"+colonna + "00000001"), residuo);
				}
				
			} else {
				residuo = 0;
			}
			
		}

		// Returns the higher of the local result and the code recorded on d.
		return Math.max(rc, d.restituisciRC());
	}

   /**
    * Copies each PL09x/PL11x amount into its PL19x/PL21x field, writes both totals and sets region
    * and municipality codes. The rc value is passed through every d.DIA call and the last result
    * is returned.
    */
   private int liquidaPL_ICI()
   {
	  int rc = 0;
	  
	  String codice       = "PL19100400000001";
	  float  comodo       = F("PL09100400000001");
	  int rcAppo = 16;
	  
	  inserisciCampo(codice,comodo);
	  // Reads the field back after writing and compares it exactly as a float. Any difference is
	  // reported with code "1017" and level 16.
	  if(F(codice) != comodo)
		 rc = d.DIA(rc,rcAppo,codFiscDichiarante,"1017",codice,F(codice),comodo);
	 
	  codice       = "PL19200400000001";
	  comodo       = F("PL09200400000001");
	  inserisciCampo(codice,comodo);
	  if(F(codice) != comodo)
		 rc = d.DIA(rc,rcAppo,codFiscDichiarante,"1017",codice,F(codice),comodo);
	 
	  codice       = "PL19300400000001";
	  comodo       = F("PL09300400000001");
	  inserisciCampo(codice,comodo);
	  if(F(codice) != comodo)
		 rc = d.DIA(rc,rcAppo,codFiscDichiarante,"1017",codice,F(codice),comodo);
	 
	  codice       = "PL19400400000001";
	  comodo       = F("PL09900400000001");
	  inserisciCampo(codice,comodo);
	  if(F(codice) != comodo)
		 rc = d.DIA(rc,rcAppo,codFiscDichiarante,"1017",codice,F(codice),comodo);
	 
	  codice       = "PL21100400000001";
	  comodo       = F("PL11100400000001");
	  inserisciCampo(codice,comodo);
	  if(F(codice) != comodo)
		 rc = d.DIA(rc,rcAppo,codFiscDichiarante,"1017",codice,F(codice),comodo);
	 
	  codice       = "PL21200400000001";
	  comodo       = F("PL11200400000001");
	  inserisciCampo(codice,comodo);
	  if(F(codice) != comodo)
		 rc = d.DIA(rc,rcAppo,codFiscDichiarante,"1017",codice,F(codice),comodo);
	 
	  codice       = "PL21300400000001";
	  comodo       = F("PL11300400000001");
	  inserisciCampo(codice,comodo);
	  if(F(codice) != comodo)
		 rc = d.DIA(rc,rcAppo,codFiscDichiarante,"1017",codice,F(codice),comodo);
	 
	  codice       = "PL21400400000001";
	  comodo       = F("PL11900400000001");
	  inserisciCampo(codice,comodo);
	  if(F(codice) != comodo)
		 rc = d.DIA(rc,rcAppo,codFiscDichiarante,"1017",codice,F(codice),comodo);
	 
	  // Must run after the four copies above, because it sums the values just written. For
	  // example, 10 + 20 + 0 + 5 gives 35 in PL198.
	  comodo  = F("PL19100400000001") + F("PL19200400000001") + F("PL19300400000001") + F("PL19400400000001");
	  codice  = "PL19800400000001";
	  inserisciCampo(codice,comodo);
	  if(F(codice) != comodo)
		 rc = d.DIA(rc,rcAppo,codFiscDichiarante,"1018",codice,F(codice),comodo);
	 
	  comodo  = F("PL21100400000001") + F("PL21200400000001") + F("PL21300400000001") + F("PL21400400000001");
	  codice  = "PL21800400000001";
	  inserisciCampo(codice,comodo);
	  if(F(codice) != comodo)
		 rc = d.DIA(rc,rcAppo,codFiscDichiarante,"1018",codice,F(codice),comodo);
	 
	  // Unlike the lookup below, this code is not trimmed, so padding is written and compared as
	  // it stands.
	  String cod_cat_comunale = BS(30);
	  String regione = getCodiceRegioneAddizionale('D');
	  // Runs when the code field already exists or either amount on the row is non-zero. Otherwise
	  // the region is not written.
	  if (dich.esisteCampo("PL19200300000001") ||
		  F("PL19200400000001") != 0.0F ||
		  F("PL19200500000001") != 0.0F)
	  {
	       inserisciCampo("PL19200300000001",regione);
	       
         // A failed parse leaves 0. Two unparseable codes therefore compare equal and raise
         // nothing, while a number set against a non-number raises "2221".
         int appoRegione  = 0;
         int appoPL192003 = 0;
         try 
         {
            appoRegione = Integer.parseInt(regione);
         } 
         catch(Exception e)
         {               	
         }         	
         try 
         {
         appoPL192003 = Integer.parseInt(S("PL19200300000001"));
         } 
         catch(Exception e)
         {               	
         }         	
         if (appoRegione != appoPL192003)
            rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"2221","PL19200300000001",S("PL19200300000001"),regione);
	  }                                              
	  if (dich.esisteCampo("PL19300300000001") ||
		  F("PL19300400000001") != 0.0F ||
		  F("PL19300500000001") != 0.0F)
	  {
	       inserisciCampo("PL19300300000001",cod_cat_comunale);
	       if (!cod_cat_comunale.equals(S("PL19300300000001")))
	          rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"2222","PL19300300000001",S("PL19300300000001"),cod_cat_comunale);
	  }
	  									
	  // The second subject's checks run only when BI(11) is 1. They use BS(101) and the 'C' region
	  // instead.
	  if (BI(11) == 1) // controlli sui dati del secondo soggetto (tipo 'C')
	  {
		   cod_cat_comunale = BS(101);
		   regione = getCodiceRegioneAddizionale('C');
		   if (dich.esisteCampo("PL21200300000001") ||
			   F("PL21200400000001") != 0.0F ||
			   F("PL21200500000001") != 0.0F)
		   {
			   inserisciCampo("PL21200300000001",regione);
					    
			   int appoRegione  = 0;
			   int appoPL212003 = 0;
			   try 
			   {
				  appoRegione = Integer.parseInt(regione);
			   } 
			   catch(Exception e)
			   {               	
			   }         	
			   try 
			   {
			      appoPL212003 = Integer.parseInt(S("PL21200300000001"));
			   } 
			   catch(Exception e)
			   {               	
			   }         	
			   if (appoRegione != appoPL212003)
			       rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"2221","PL21200300000001",S("PL21200300000001"),regione);
		   }                                              
		   if (dich.esisteCampo("PL21300300000001") ||
			   F("PL21300400000001") != 0.0F ||
			   F("PL21300500000001") != 0.0F)
		   {
			   inserisciCampo("PL21300300000001",cod_cat_comunale);
			   if (!cod_cat_comunale.equals(S("PL21300300000001")))
					rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"2222","PL21300300000001",S("PL21300300000001"),cod_cat_comunale);
		   }
	  }
	  return rc;
   } //liquidaPL_ICI()

   /*
	* motore di ricerca della regione ai fini dell'addizionale
	*/
   private String getCodiceRegioneAddizionale (char tipoDic)
   {
  	  String regione = "";
  	  String cod_cat_regionale = BS(34).trim();
  	  String cod_cat_comunale = BS(30).trim();
  	  if (tipoDic == 'C') 
  	  {
  		 cod_cat_regionale = BS(105).trim();
  		 cod_cat_comunale = BS(101).trim();
  	  }
  	  
  	  // The regional code takes precedence over the municipal one. If both are blank, an empty
  	  // string is returned.
  	  if (cod_cat_regionale.length() != 0)
  		  regione = ComuniProvincia.getRegDaCodCatTutti(cod_cat_regionale);
  	  else if(cod_cat_comunale.length() != 0)
		 regione = ComuniProvincia.getRegDaCodCatTutti(cod_cat_comunale);
  	  return regione;
   } //end getCodiceRegioneAddizionale

   private String getCodiceComuneAcconto(char tipo_dichiarazione) 
   {
	  String codice_comune = BS(37).trim();
	  if (codice_comune.length() == 0) 
	  {
		 codice_comune = BS(30).trim();
	  }
	  // For 'C' the first lookup is discarded. Only BS(108), then BS(101), are used.
	  if (tipo_dichiarazione == 'C') 
	  {
		 codice_comune = BS(108).trim();
		 if (codice_comune.length() == 0) 
		 {
			codice_comune = BS(101).trim();
		 }
	  }
	  return codice_comune;
   } //end getCodiceComuneAcconto

	/**
	 * Returns the accumulated result code from d.DIA and Util.aggRc. Column 1 uses rows 91 onward
	 * with quadri CD and FD; any other indcol uses rows 111 onward with CC and FC.
	 */
	private int liquidaPL_Imposte( int indcol) {
		int rc=0;
		String colonna=Util.formNum(3, indcol);
		float comodo=0;

		// definisco gli indici di quadro e riga per ogni colonna
		int primaRiga=0;              // prima riga del quadro PL per i redditi della colonna
		String quadroC="";            // quadro XC relativo alla colonna
		String quadroF="";            // quadro ric. per gli acconti
				               
		if(indcol==1 ) {
			primaRiga= 91; quadroC="CD";quadroF="FD";
		} 
		else {
			primaRiga=111; quadroC="CC";quadroF="FC";
		}
		
		// controllo: al massimo una colonna della riga valorizzata
		int contatore= 0;
		
		// The count is taken before this row's columns are recalculated below, so it sees the
		// values present at this point. More than one non-zero among columns 2, 3, 6 and 7 raises
		// 2219 for the whole row.
		if(F("PL"+Util.formNum(3, primaRiga)+"002" + "00000001") !=0) contatore++;
		if(F("PL"+Util.formNum(3, primaRiga)+"003" + "00000001") !=0) contatore++;
		if(F("PL"+Util.formNum(3, primaRiga)+"006" + "00000001") !=0) contatore++;
		if(F("PL"+Util.formNum(3, primaRiga)+"007" + "00000001") !=0) contatore++;
		
		if (contatore > 1){
			rc=d.DIA(rc,16,codFiscDichiarante,"2219","PL"+Util.formNum(3, primaRiga),"","");  
		}       
		
		// ------------------------
		// colonna 2
		// ------------------------
		String codice="PL"+Util.formNum(3, primaRiga)+Util.formNum(3, 2)+"00000001"; //--> colonna 2 riga primaRiga
		comodo=liquidaIRPEF(2,indcol);
		inserisciCampo(codice,comodo);    
		if (F(codice)!=comodo){
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		}
		// Columns 2 and 6 must hold either zero or more than 12. A value from 1 to 12 passes here
		// but fails the opposite check on columns 3 and 7.
		if (F(codice)>12) {  
			rc=d.DIA(rc,16,codFiscDichiarante,"2217",codice,F(codice),"");  
		} 
	
		// ------------------------
		// colonna 3
		// ------------------------
		
		codice="PL"+Util.formNum(3, primaRiga)+Util.formNum(3, 3)+"00000001"; //--> colonna 3 riga primaRiga
		comodo=liquidaIRPEF(3,indcol);
		inserisciCampo(codice,comodo); 
		
		if (F(codice)!=comodo){
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		}
		// Columns 3 and 7 must not hold a value from 1 to 12. Zero and anything above 12 pass.
		if (F(codice)>0 && F(codice)<13) {
			rc=d.DIA(rc,16,codFiscDichiarante,"2218",codice,F(codice),"");  
		} 

//		---------------------------
//		          controlli  
//		---------------------------
		
		comodo = F("PL"+Util.formNum(3, primaRiga)+"004" + "00000001")  + 
                 F("PL"+Util.formNum(3, primaRiga)+"005" + "00000001"); 

		// This comparison relies on codice still naming column 3. It must stay between the column
		// 3 and column 6 blocks, or it will compare columns 4 plus 5 with the wrong field. With
		// ASSISTENZA set it is skipped.
		if( (!d.getInf().ASSISTENZA) && (F(codice) != comodo)) {
			rc=d.DIA(rc,16,codFiscDichiarante,"1018",codice,F(codice),comodo); 
		}

		// ------------------------
		// colonna 6
		// ------------------------
		codice="PL"+Util.formNum(3, primaRiga)+Util.formNum(3, 6)+"00000001"; 
		comodo=liquidaIRPEF(6,indcol);
		
		inserisciCampo(codice,comodo);  
		if (F(codice)!=comodo){
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		}
		if (F(codice)>12) {  
			rc=d.DIA(rc,16,codFiscDichiarante,"2217",codice,F(codice),"");  
		} 
	
		// ------------------------
		// colonna 7
		// ------------------------
		codice="PL"+Util.formNum(3, primaRiga)+Util.formNum(3, 7)+"00000001"; 
		comodo=liquidaIRPEF(7,indcol);
		inserisciCampo(codice,comodo);
		if (F(codice)!=comodo){
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		}
		if (F(codice)>0 && F(codice)<13) {  
			rc=d.DIA(rc,16,codFiscDichiarante,"2218",codice,F(codice),"");  
		} 

//		*************************************************************
// 		*           ADDIZIONALE REGIONALE
//		*************************************************************	

		contatore=0;
		
		if(F("PL"+Util.formNum(3, primaRiga+1)+"002" + "00000001") !=0) contatore++;
		if(F("PL"+Util.formNum(3, primaRiga+1)+"003" + "00000001") !=0) contatore++;
		if(F("PL"+Util.formNum(3, primaRiga+1)+"006" + "00000001") !=0) contatore++;
		if(F("PL"+Util.formNum(3, primaRiga+1)+"007" + "00000001") !=0) contatore++;
		
		if (contatore > 1){
			rc=d.DIA(rc,16,codFiscDichiarante,"2219","PL"+Util.formNum(3, primaRiga+1),"","");  
		}    
		
		// ------------------------
		// colonna 2
		// ------------------------
		codice="PL"+Util.formNum(3, primaRiga+1)+Util.formNum(3, 2)+"00000001";

		comodo=liquidaAddizionaleRegionaleIRPEF(2,indcol);
		inserisciCampo(codice,comodo);    
		if (F(codice)!=comodo){
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		}
		if (F(codice)>12) {     
			rc=d.DIA(rc,16,codFiscDichiarante,"2217",codice,F(codice),"");  
		}   
		// ------------------------
		// colonna 3
		// ------------------------
		codice="PL"+Util.formNum(3, primaRiga+1)+Util.formNum(3, 3)+"00000001";

		comodo=liquidaAddizionaleRegionaleIRPEF(3,indcol);  
		inserisciCampo(codice,comodo);	
		if (F(codice)!=comodo){
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		}
		if (F(codice)>0 && F(codice)<13) {  
			rc=d.DIA(rc,16,codFiscDichiarante,"2218",codice,F(codice),"");  
		} 

//		---------------------------
//		          controlli  
// 		---------------------------
		
		comodo = F("PL"+Util.formNum(3, primaRiga+1)+"004" + "00000001")  + 
                 F("PL"+Util.formNum(3, primaRiga+1)+"005" + "00000001"); 
		
		if( (!d.getInf().ASSISTENZA) && (F(codice) != comodo)) {
			rc=d.DIA(rc,16,codFiscDichiarante,"1018",codice,F(codice),comodo); 
		}
		// ------------------------ 
		// colonna 6
		// ------------------------
		codice="PL"+Util.formNum(3, primaRiga+1)+Util.formNum(3, 6)+"00000001";
		comodo=liquidaAddizionaleRegionaleIRPEF(6,indcol);    		  
		inserisciCampo(codice,comodo);
		if (F(codice)!=comodo){
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		}
		if (F(codice)>12) {
			rc=d.DIA(rc,16,codFiscDichiarante,"2217",codice,F(codice),"");
		}  
		// ------------------------
		// colonna 7
		// ------------------------
		codice="PL"+Util.formNum(3, primaRiga+1)+Util.formNum(3, 7)+"00000001";
		comodo=liquidaAddizionaleRegionaleIRPEF(7,indcol);
		inserisciCampo(codice,comodo); 
		if (F(codice)!=comodo){
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		}
		if (F(codice)>0 && F(codice)<13) {
			rc=d.DIA(rc,16,codFiscDichiarante,"2218",codice,F(codice),"");
		}

		
//		*************************************************************
//    				ADDIZIONALE COMUNALE
//		*************************************************************  
 
		contatore=0;
		
		if(F("PL"+Util.formNum(3, primaRiga+2)+"002" + "00000001") !=0) contatore++;
		if(F("PL"+Util.formNum(3, primaRiga+2)+"003" + "00000001") !=0) contatore++;
		if(F("PL"+Util.formNum(3, primaRiga+2)+"006" + "00000001") !=0) contatore++;
		if(F("PL"+Util.formNum(3, primaRiga+2)+"007" + "00000001") !=0) contatore++;
		
		if (contatore > 1){
			rc=d.DIA(rc,16,codFiscDichiarante,"2219","PL"+Util.formNum(3, primaRiga+2),"","");  
		}  
		
		// ------------------------
		// colonna 2
		// ------------------------
		codice="PL"+Util.formNum(3, primaRiga+2)+Util.formNum(3, 2)+"00000001";
		comodo=liquidaAddizionaleComunaleIRPEF(2,indcol);  
		inserisciCampo(codice,comodo);
		if (F(codice)!=comodo){
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		}
		if (F(codice)>12) {    
			rc=d.DIA(rc,16,codFiscDichiarante,"2217",codice,F(codice),"");  
		}   

		// ------------------------
		// colonna 3
		// ------------------------
		codice="PL"+Util.formNum(3, primaRiga+2)+Util.formNum(3, 3)+"00000001";
		comodo=liquidaAddizionaleComunaleIRPEF(3,indcol);  		  
		inserisciCampo(codice,comodo);
		if (F(codice)!=comodo){
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		}  
		if (F(codice)>0 && F(codice)<13) {  
			rc=d.DIA(rc,16,codFiscDichiarante,"2218",codice,F(codice),"");  
		}  
//		---------------------------
//		          controlli  
// 		---------------------------  
		
		comodo = F("PL"+Util.formNum(3, primaRiga+2)+"004" + "00000001")  + 
                 F("PL"+Util.formNum(3, primaRiga+2)+"005" + "00000001"); 
		if( (!d.getInf().ASSISTENZA) && (F(codice) != comodo)) {
			rc=d.DIA(rc,16,codFiscDichiarante,"1018",codice,F(codice),comodo); 
		}
		// ------------------------
		// colonna 6
		// ------------------------
		codice="PL"+Util.formNum(3, primaRiga+2)+Util.formNum(3, 6)+"00000001";
		comodo=liquidaAddizionaleComunaleIRPEF(6,indcol);  		  
		inserisciCampo(codice,comodo);
		if (F(codice)!=comodo){
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		}
		if (F(codice)>12) {  
			rc=d.DIA(rc,16,codFiscDichiarante,"2217",codice,F(codice),"");  
		}   

		// ------------------------
		// colonna 7
		// ------------------------
		codice="PL"+Util.formNum(3, primaRiga+2)+Util.formNum(3, 7)+"00000001";
		comodo=liquidaAddizionaleComunaleIRPEF(7,indcol);  		  
		inserisciCampo(codice,comodo);
		if (F(codice)!=comodo){
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		}    
		if (F(codice)>0 && F(codice)<13) {   
			rc=d.DIA(rc,16,codFiscDichiarante,"2218",codice,F(codice),"");   
		}
		
		
//		***********************************************
//                    Acconti
//		***********************************************
	
		if ( indcol==1 && BI(13)==0) {
			
			// Only column 1 runs the advance-payment step, and only when BI(13) is zero.
			rc=Util.aggRc(rc,liquidaPL_Acconti()); 
		}

		
//		*************************************************************
// 		*     Tassazione separata
//		*************************************************************  

		// ------------------------
		// colonna 6
		// ------------------------			
		codice="PL"+Util.formNum(3, primaRiga+5)+"006"+"00000001";

		// Separate taxation uses row primaRiga+5 and fills only columns 6 and 7. It has no 2219
		// count.
		comodo=liquidaPLTassSeparata(6,indcol);	
		inserisciCampo(codice,comodo);	
		
		if (F(codice)!=comodo){
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		}  
		if (F(codice)>12) {  
			rc=d.DIA(rc,16,codFiscDichiarante,"2217",codice,F(codice),"");  
		} 

		// --------------------------
		// colonna 7
		// --------------------------
		
		codice="PL"+Util.formNum(3, primaRiga+5)+"007"+"00000001";
		comodo=liquidaPLTassSeparata(7,indcol); 	  	
		inserisciCampo(codice,comodo); 
				
		if (F(codice)!=comodo){
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		}     
		if (F(codice)>0 && F(codice)<13) {  
			rc=d.DIA(rc,16,codFiscDichiarante,"2218",codice,F(codice),"");  
		}

//	******************************* Acconto Addizionale Comunale**************************************************

		codice="PL"+Util.formNum(3, primaRiga+6)+"007"+"00000001";
		// Row primaRiga+6, column 7 only. A mismatch is reported with CODWARNING rather than
		// codGravConferma, and only when BI(13) is zero.
		comodo=liquidaAccontoAddComunaleIRPEF(indcol); 	  	
		inserisciCampo(codice,comodo); 

		if (F(codice)!=comodo && BI(13)==0){
			rc=d.DIA(rc,CODWARNING,codFiscDichiarante,"1018",codice,F(codice),comodo);
		} 
		 
//	******************************* Lavoro Straordinario **************************************************
		
		LavoroStraordinario ls= 
    	            new LavoroStraordinario(d, quadroC, 
    	            		datiLavoroStraordinario, BI("Casella mod. 730 integrativo")>0);
		
		// imposta sostitutiva  
		String nonVersare = "PL"+Util.formNum(3, primaRiga+7)+"006"+"00000001";
		String trattenere = "PL"+Util.formNum(3, primaRiga+7)+"007"+"00000001";

		// LavoroStraordinario writes row primaRiga+7 itself. No 1018, 2217 or 2218 checks follow
		// here.
		ls.liquidaImpostaSostitutiva(trattenere, nonVersare );
       	
//		*************************************************************
// 		*     Cedolare secca
//		*************************************************************  
		
		contatore=0;
		
		if(F("PL"+Util.formNum(3, primaRiga+8)+"002" + "00000001") !=0) contatore++;
		if(F("PL"+Util.formNum(3, primaRiga+8)+"003" + "00000001") !=0) contatore++;
		if(F("PL"+Util.formNum(3, primaRiga+8)+"006" + "00000001") !=0) contatore++;
		if(F("PL"+Util.formNum(3, primaRiga+8)+"007" + "00000001") !=0) contatore++;
		
		if (contatore > 1){
			rc=d.DIA(rc,16,codFiscDichiarante,"2219","PL"+Util.formNum(3, primaRiga+8),"","");  
		}  
		
		// ------------------------
		// colonna 2
		// ------------------------
		codice="PL"+Util.formNum(3, primaRiga+8)+Util.formNum(3, 2)+"00000001";
		comodo=liquidaCedolareSecca(2,indcol);	
		inserisciCampo(codice,comodo);	
		if (F(codice)!=comodo){
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		}  
		if (F(codice)>12) {    
			rc=d.DIA(rc,16,codFiscDichiarante,"2217",codice,F(codice),"");  
		}   

		// ------------------------
		// colonna 3
		// ------------------------					
		codice="PL"+Util.formNum(3, primaRiga+8)+Util.formNum(3, 3)+"00000001";
		comodo=liquidaCedolareSecca(3,indcol);	
		inserisciCampo(codice,comodo);	
		if (F(codice)!=comodo){
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		}   
		if (F(codice)>0 && F(codice)<13) {
			rc=d.DIA(rc,16,codFiscDichiarante,"2218",codice,F(codice),"");  
		} 

//		---------------------------
//		          controlli  
// 		---------------------------  
		
		comodo = F("PL"+Util.formNum(3, primaRiga+8)+"004" + "00000001")  + 
                 F("PL"+Util.formNum(3, primaRiga+8)+"005" + "00000001"); 
		if( ( !d.getInf().ASSISTENZA) && F(codice) != comodo) { 
			rc=d.DIA(rc,16,codFiscDichiarante,"1018",codice,F(codice),comodo); 
		} 

		// ------------------------
		// colonna 6
		// ------------------------                    
		codice="PL"+Util.formNum(3, primaRiga+8)+Util.formNum(3, 6)+"00000001";
		comodo=liquidaCedolareSecca(6,indcol); 
		inserisciCampo(codice,comodo); 		
		if (F(codice)!=comodo){
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		}
		if (F(codice)>12) {   
			rc=d.DIA(rc,16,codFiscDichiarante,"2217",codice,F(codice),"");  
		}  
		
		// ------------------------
		// colonna 7
		// ------------------------
		codice="PL"+Util.formNum(3, primaRiga+8)+Util.formNum(3, 7)+"00000001";
		comodo=liquidaCedolareSecca(7,indcol);	
		inserisciCampo(codice,comodo);	
		if (F(codice)!=comodo){
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		}
		if (F(codice)>0 && F(codice)<13) {  
			rc=d.DIA(rc,16,codFiscDichiarante,"2218",codice,F(codice),"");  
		}
		
//		***********************************************
//                    Acconti cedolare secca: prima e seconda rata
//		***********************************************

		if (BI(13)==0)
		{
			
			// The tax is read from row 81 at column indcol. It is not read from the cedolare row
			// primaRiga+8 filled above.
			float ImpostaCedolare = F("PL081"+colonna+"00000001");
			float PrimaRata = 0;
			float SecondaRata = 0;
			// Below 52 both instalments stay 0.
			if(ImpostaCedolare >= 52) {
				float AccontoOrdinario = ImpostaCedolare * 0.95F;
				// A 1 in field 006005 of the F quadro cancels the advance. Field 006006 caps it,
				// but only when that field is at least 51. Example: tax 1000 gives 950, and a cap
				// of 300 brings it down to 300.
				if ( F(quadroF+"006005"+"00000001") == 1)
					   AccontoOrdinario=0;
				
				if (F(quadroF+"006006"+"00000001") >= 51)	
				   AccontoOrdinario = Math.min(AccontoOrdinario,F(quadroF+"006006"+"00000001"));
				
				// Under 257.52 the whole advance goes into the second instalment. Example: tax 200
				// gives 190, split as first 0 and second 190. Otherwise it splits 40/60. Example:
				// 950 gives 380 and 570. Each share is rounded separately, so the two may not add
				// up exactly to the advance. Example: tax 1001 gives 950.95, then 380 and 571.
				if(AccontoOrdinario < 257.52) {
					SecondaRata = AccontoOrdinario;
				}
				else {
					PrimaRata = (float)(Math.round(AccontoOrdinario * 0.4F));
					SecondaRata = (float)(Math.round(AccontoOrdinario * 0.6F));
				}		
			}

			// This rounds the undivided second instalment, for example 190.95 to 191.
			PrimaRata = (float) Math.round(PrimaRata);
			SecondaRata = (float) Math.round(SecondaRata);
			codice="PL"+Util.formNum(3, primaRiga+9)+Util.formNum(3, 7)+"00000001";
			inserisciCampo(codice,PrimaRata); 		

			// A difference of 1 is tolerated because of the separate rounding. Row primaRiga+9
			// holds the first instalment and primaRiga+10 the second, both in column 7.
			if (Math.abs(F(codice)-PrimaRata) > 1) {
				rc= d.DIA(rc, codGravConferma, codFiscDichiarante,
						"1018", codice, F(codice), PrimaRata); 
			}
			codice="PL"+Util.formNum(3, primaRiga+10)+Util.formNum(3, 7)+"00000001";
			inserisciCampo(codice,SecondaRata); 	
			
			if (Math.abs(F(codice)-SecondaRata) > 1) {
				rc= d.DIA(rc, codGravConferma, codFiscDichiarante,
						"1018", codice, F(codice), SecondaRata); 
			}
			
		}

		return rc;
	}

	/**
	 * Addizionale Comunale Acconto
	 */	
	
	private long liquidaAccontoAddComunaleIRPEF( int indcol) {
		String colonna=Util.formNum(3, indcol);
		long comodo=0;
		comodo=L("PL078"+colonna+"00000001")-L("PL079"+colonna+"00000001"); 
		
		return  comodo <=12 ? 0:comodo;
	}

	/**
	 * Addizionale Comunale
	 */	
	
	private long liquidaAddizionaleComunaleIRPEF( int col,int indcol) {
		String colonna=Util.formNum(3, indcol);
		long comodo=0;
		long importo=L("PL075"+colonna+"00000001")-
				 L("PL076"+colonna+"00000001") -
				 L("PL077"+colonna+"00000001");
		
		return tipoImporto(col,importo);
	}

	/**
	 * Addizionale Regionale
	 */	

	private long liquidaAddizionaleRegionaleIRPEF( int col,int indcol) {
		String colonna=Util.formNum(3, indcol);
		long comodo=0;
		long importo=L("PL072"+colonna+"00000001")-
				 L("PL073"+colonna+"00000001") -
				 L("PL074"+colonna+"00000001");
		
		return tipoImporto(col,importo);
	}	

	/**
	 * IRPEF
	 */
	
	private long liquidaIRPEF( int col, int indcol) {
		String colonna=Util.formNum(3, indcol);
		long comodo=0;
		long importo=0;
		
		// Column 1 takes FD and any other column takes FC, matching the quadroF choice made in
		// liquidaPL_Imposte.
		if(indcol==1) {
			importo=L("PL057"+colonna+"00000001")-
					 L("PL058"+colonna+"00000001")-
					 L("PL059"+colonna+"00000001")+
					 L("FD01100100000001")+
					 L("FD01100200000001")+
					 L("PL060"+colonna+"00000001");
			
		}
		else {
			importo=L("PL057"+colonna+"00000001")-
					 L("PL058"+colonna+"00000001")-
					 L("PL059"+colonna+"00000001")+
					 L("FC01100100000001")+
					 L("FC01100200000001")+
					 L("PL060"+colonna+"00000001");
		}

		return tipoImporto(col,importo);
	}

	//Cedolare Secca
	private long liquidaCedolareSecca( int col,int indcol) {
		String colonna=Util.formNum(3, indcol);
		long importo=0;
		
		importo=L("PL081"+colonna+"00000001")-    
				 L("PL082"+colonna+"00000001") -  
				 L("PL083"+colonna+"00000001");     
		
		return tipoImporto(col,importo);
	}

  /**
   * Routes an amount to column 2, 3, 6 or 7 by sign and by size around 12: -12 falls in column 2,
   * 12 in column 6, 13 in column 7. Any other column, or an amount outside the column's band,
   * gives 0.
   */
  private long tipoImporto(int col, long importo)
  {
    long result = 0;

    if (col == 2)
    {
      if (importo < 0 && importo >= -12)
        result = Math.abs(importo);
      else
        result = 0;
    }
    else if (col == 3)
    {
      if (importo < -12)
        result = Math.abs(importo);
      else
        result = 0;
    }
    else if (col == 6)
    {
      if (importo >= 0 && importo <= 12)
        result = Math.abs(importo);
      else
        result = 0;
    }
    else if (col == 7)
    {
      if (importo > 12)
        result = Math.abs(importo);
      else
        result = 0;
    }

    return result;
  }

  private int liquidaPL_Imposte_ICI(int indcol)
  {
    int rc = 0;

    String quadroI = "", quadroF = "";
    int primaRiga = 0;
    long saldoContabileProprio = 0, saldoContabileAltroConiuge = 0;
    // Column 003 of these rows minus column 007; a negative result counts as a debt against the
    // other spouse's credit.
    long saldoContabileDichiarante = L("PL09100300000001")
                                     + L("PL09200300000001")
                                     + L("PL09300300000001")
                                     - L("PL09100700000001")
                                     - L("PL09200700000001")
                                     - L("PL09300700000001")
                                     - L("PL09400700000001")
                                     - L("PL09600700000001")
                                     - L("PL09700700000001")
                                     - L("PL09800700000001")
                                     + L("PL09900300000001")
                                     - L("PL09900700000001")
                                     - L("PL10000700000001")
                                     - L("PL10200700000001");
    long saldoContabileConiuge =  L("PL11100300000001")
                                + L("PL11200300000001")
                                + L("PL11300300000001")
                                - L("PL11100700000001")
                                - L("PL11200700000001")
                                - L("PL11300700000001")
                                - L("PL11400700000001")
                                - L("PL11600700000001")
                                - L("PL11700700000001")
                                - L("PL11800700000001")
                                + L("PL11900300000001")
                                - L("PL11900700000001")
                                - L("PL12000700000001")
                                - L("PL12200700000001");

    // indcol 1 selects the declarant (row 91); any other value selects the spouse (row 111),
    // swapping whose balance gives the credit and whose offsets it.
    if (indcol == 1)
    {
        quadroI = "ID";
        quadroF = "FD";
        primaRiga = 91;
        saldoContabileProprio = saldoContabileDichiarante;
        saldoContabileAltroConiuge = saldoContabileConiuge;
    }
    else
    {
        quadroI = "IC";
        quadroF = "FC";
        primaRiga = 111;
        saldoContabileProprio = saldoContabileConiuge;
        saldoContabileAltroConiuge = saldoContabileDichiarante;
    }

      long creditoICI=0,debitoConiuge=0;

      // A negative own balance yields no credit.
      if (saldoContabileProprio < 0)
        saldoContabileProprio = 0;

      if (saldoContabileAltroConiuge < 0)
        debitoConiuge = Math.abs(saldoContabileAltroConiuge);
      else debitoConiuge = 0;

      // Without this quadro the credit stays 0, so column 004 receives only what quadro F already
      // used.
      if (dich.esisteQuadro(quadroI))
      {
        // The other spouse's negative balance is charged against this credit. E.g. own balance
        // 500, other -200: credit 300.
        creditoICI = saldoContabileProprio - debitoConiuge;

        if (creditoICI < 0)
          creditoICI = 0;

        // A value of 1 in field 002 leaves the credit uncapped; otherwise a positive field 001
        // caps it. E.g. credit 300 with cap 250 gives 250.
        if (F(quadroI + "001002" + "00000001")==1)
          ; // niente
        else if (F(quadroI + "001001" + "00000001")>0)
          creditoICI = Math.min(creditoICI,L(quadroI + "001001" + "00000001"));
      }

      // Credito gia' utilizzato in compensazione nel quadro F

      long tot_credito_utilizzato =
          L(quadroF + "010001" + "00000001") + // IRPEF
          L(quadroF + "010002" + "00000001") + // Addizionale regionale
          L(quadroF + "010003" + "00000001") + // Addizionale comunale
          L(quadroF + "010004" + "00000001");

      // Only credit not already used in quadro F is spread over the rows; clamped at 0 so heavier
      // use in F adds nothing. E.g. 250 - 100 = 150.
      long credito_ici_da_imputare = creditoICI - tot_credito_utilizzato;

      if (credito_ici_da_imputare < 0)
        credito_ici_da_imputare = 0;

      // QUADRO PL (rigo 1) : IRPEF
      String riga = Util.formNum(3,primaRiga);
      String codice;
      long calcolato = liquidaIRPEF(3, indcol)
                     - L(quadroF + "009001" + "00000001")
                     - L(quadroF + "010001" + "00000001");

      // When amounts in quadro F exceed the computed tax, diagnostic 2216 is raised and the due
      // amount becomes 0, so this row takes no credit.
      if (calcolato < 0)
      {
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2216",
                "PL" + riga, "", "");
        calcolato = 0;
      }

      // Credit is spent in a fixed order: IRPEF row, then regional, then municipal, then row 9,
      // each taking at most what is still due there, so reordering these blocks changes which row
      // gets it. E.g. credit 150, IRPEF due 100, regional due 80: increments 100 and 50, nothing
      // left for the rest.
      long incremento_credito_1 = Math.min(calcolato, credito_ici_da_imputare);
      long credito_residuo_1 = credito_ici_da_imputare - incremento_credito_1;

      codice = "PL" + riga + "004" + "00000001";

      calcolato = L(quadroF + "010001" + "00000001") + incremento_credito_1;

      inserisciCampo(codice,calcolato);

      // Diagnostic 1018 when the field differs from the computed value.
      if (F(codice)!=calcolato)
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                   codice,S(codice),calcolato);

      // QUADRO PL (rigo 2) : Regionale
      riga = Util.formNum(3,primaRiga+1);
      calcolato = liquidaAddizionaleRegionaleIRPEF(3,indcol)
                  - L(quadroF + "009002" + "00000001")
                  - L(quadroF + "010002" + "00000001");

      if (calcolato < 0)
      {
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2216",
                   "PL" + riga, "", "");
        calcolato = 0;
      }

      long incremento_credito_2 = Math.min(calcolato, credito_residuo_1);
      long credito_residuo_2 = credito_residuo_1 - incremento_credito_2;

      codice = "PL" + riga + "004" + "00000001";

      calcolato = L(quadroF + "010002" + "00000001") + incremento_credito_2;

      inserisciCampo(codice,calcolato);

      if (F(codice)!=calcolato)
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                   codice,S(codice),calcolato);

      // QUADRO PL (rigo 3) : Comunale
      riga = Util.formNum(3,primaRiga+2);
      calcolato = liquidaAddizionaleComunaleIRPEF(3,indcol)
                  - L(quadroF + "009003" + "00000001")
                  - L(quadroF + "010003" + "00000001");

      if (calcolato < 0)
      {
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2216",
                   "PL" + riga, "", "");
        calcolato = 0;
      }

      long incremento_credito_3 = Math.min(calcolato,credito_residuo_2);
      long credito_residuo_3 = credito_residuo_2 - incremento_credito_3;

      codice = "PL" + riga + "004" + "00000001";

      calcolato = L(quadroF + "010003" + "00000001") + incremento_credito_3;

      inserisciCampo(codice, calcolato);

      if (F(codice)!=calcolato)
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                   codice,S(codice),calcolato);

      // IRPEF
      riga = Util.formNum(3,primaRiga);

      // Reads back the column 004 just stored, so these blocks must stay after the allocation
      // blocks; column 005 is the tax left after the credit.
      calcolato = liquidaIRPEF(3,indcol) -
                      L("PL" + riga + "004" + "00000001");

      codice = "PL" + riga + "005" + "00000001";

      inserisciCampo(codice, calcolato);

      if (L(codice)!=calcolato)
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                   codice,S(codice),calcolato);

      // Addizionale regionale
      riga = Util.formNum(3,primaRiga+1);
      calcolato = liquidaAddizionaleRegionaleIRPEF(3,indcol) -
                  L("PL" + riga + "004" + "00000001");

      codice = "PL" + riga + "005" + "00000001";

      inserisciCampo(codice, calcolato);

      if (L(codice)!=calcolato)
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                   codice,S(codice),calcolato);

      // Addizionale comunale
      riga = Util.formNum(3,primaRiga+2);
      calcolato = liquidaAddizionaleComunaleIRPEF(3,indcol) -
                            L("PL" + riga + "004" + "00000001");

      codice = "PL" + riga + "005" + "00000001";

      inserisciCampo(codice, calcolato);

      if (L(codice)!=calcolato)
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                   codice,S(codice),calcolato);

      // QUADRO PL (rigo 9)
      riga = Util.formNum(3,primaRiga+8);

      // Row 9 takes its due amount from its own column 003 rather than from a liquidation.
      calcolato = L("PL" + riga + "003" + "00000001") -
                      L(quadroF + "009004" + "00000001") -
                      L(quadroF + "010004" + "00000001");

      if (calcolato < 0)
      {
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2216",
                   "PL" + riga, "", "");
        calcolato = 0;
      }

      long incremento_credito_4 = Math.min(calcolato, credito_residuo_3);

      codice = "PL" + riga + "004" + "00000001";
      calcolato = L(quadroF + "010004" + "00000001") + incremento_credito_4;

      inserisciCampo(codice,calcolato);

      if (F(codice)!=calcolato)
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                   codice,S(codice),calcolato);

      riga = Util.formNum(3,primaRiga+8);
      calcolato = L("PL" + riga + "003" + "00000001") -
                       L("PL" + riga + "004" + "00000001");

      codice = "PL" + riga + "005" + "00000001";

      inserisciCampo(codice, calcolato);

      if (L(codice)!=calcolato)
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                   codice,S(codice),calcolato);

    return rc;
  }

	/**
	 * Every check passes the current rc into d.DIA and takes back the result, so checks must keep
	 * the form rc = ...(rc, ...) or earlier outcomes are lost.
	 */
	private int liquidaPL_OperazioniConguaglio()
	{
		int rc = 0;

		int rcAppo = 16;

		long calcolato=0; //valore da utilizzare per verificare le componenti di compilazione del modello
		long dichiarato=0; //valore dichiarato
		
		long trattenuto=0;
		long rimborsato=0;
		
		
		long comodo=0; //variabile di comodo
		
		//la somma al netto delle ritenute, addizionali e acconti va effettuata separatamente
		//perche' i 2 saldi possono essere positivi o negativi
		
		long saldoContabileDichiarante = L("PL09100500000001") + L("PL09200500000001") + L("PL09300500000001")
				- L("PL09100700000001") - L("PL09200700000001") - L("PL09300700000001") - L("PL09400700000001") - L("PL09600700000001")
				- L("PL09700700000001") - L("PL09800700000001") + L("PL09900500000001") - L("PL09900700000001") - L("PL10000700000001")
				- L("PL10200700000001"); //PL101 non rientra nel saldo contabile
		
		long saldoContabileConiuge = L("PL11100500000001") + L("PL11200500000001") + L("PL11300500000001")
				- L("PL11100700000001") - L("PL11200700000001") - L("PL11300700000001") - L("PL11400700000001") - L("PL11600700000001")
				- L("PL11700700000001") - L("PL11800700000001") + L("PL11900500000001") - L("PL11900700000001") - L("PL12000700000001")
				- L("PL12200700000001"); //PL121 non rientra nel saldo contabile
		
		// A positive total is a credit and a negative one is an amount withheld. For example,
		// declarant +100 and spouse -30 give 70 refunded; declarant -50 and spouse +20 give -30,
		// so 30 is withheld.
		long saldoComplessivo  = saldoContabileDichiarante +  saldoContabileConiuge;
		
		// A total of exactly zero takes the else branch and leaves both rimborsato and trattenuto
		// at 0.
		if (saldoComplessivo>0)
			rimborsato=saldoComplessivo;
		else {
			rimborsato=0;
			trattenuto=Math.abs(saldoComplessivo);
		}
		
		boolean integrativa = BI(13)==1;
		
		//importi dei righi PL161 e PL163 (colonne 1 e 2)
		comodo = L("PL16100100000001") + L("PL16100200000001") + L("PL16300100000001") + L("PL16300200000001");

		boolean dipSenzaSost = BS(146).equals("A") && BI(147)==1 && BI(171)!=1 && ! dich.esisteQuadro("FM") && 
				(datiQuadroC.calcTotaleRedditiSezI("CD")>0 || datiQuadroC.calcTotaleRedditiSezII("CD")>0) && comodo==0;
		
		// Flag 146 = "A" and flag 147 = 1 must appear together; only one of them raises 2644.
		if ((BS(146).equals("A") && BI(147)==0) || (! BS(146).equals("A") && BI(147)==1))
		{
			rc=d.DIA(rc, 16, codFiscDichiarante, "2644", "XXX46", "", "");
		}
			
		if ((BS(146).equals("A") || BI(147)==1) && 
			(BI(171)==1 || comodo >0 || (datiQuadroC.calcTotaleRedditiSezI("CD")==0 && datiQuadroC.calcTotaleRedditiSezII("CD")==0) ||
			dich.esisteQuadro("FM") || !Util.isNonValorizzato(BS(63)) || !Util.isNonValorizzato(BS(64)) || !Util.isNonValorizzato(BS(65)) ||
			!Util.isNonValorizzato(BS(66))|| !Util.isNonValorizzato(BS(67)) || !Util.isNonValorizzato(BS(68)) || !Util.isNonValorizzato(BS(69)) || 
			!Util.isNonValorizzato(BS(70))|| !Util.isNonValorizzato(BS(71)) || !Util.isNonValorizzato(BS(72)) || !Util.isNonValorizzato(BS(73)) || 
			!Util.isNonValorizzato(BS(74))|| !Util.isNonValorizzato(BS(75)) || !Util.isNonValorizzato(BS(76)) || !Util.isNonValorizzato(BS(77)) || 
			!Util.isNonValorizzato(BS(77))))
		{
			rc=d.DIA(rc, 16, codFiscDichiarante, "2641", "XXX46", "", "");
		}		
		 
		comodo = 0; //variabile di comodo
		long DetrazioniFamiliari = 0;
		// The keys are built as PL + row + column + 00000001, like the literal keys. This relies
		// on formNum returning the row as three digits.
		for (int i=21;i<25;i++){
			String riga = Util.formNum(3, i);
			DetrazioniFamiliari+=L("PL" + riga + "001" + "00000001")+L("PL" + riga + "002" + "00000001");
		}
		// se i righi con le eccedenze di acconti sono valorizzati
		int [] righeEccedenze = {58 , 74 , 77 , 82};
		long eccedenze = 0;
		for (int i=0;i<righeEccedenze.length;i++){
			String riga = Util.formNum(3, righeEccedenze[i]);
			eccedenze+=L("PL" + riga + "001" + "00000001")+L("PL" + riga + "002" + "00000001");
		}
		// The threshold is strict: a refund of 4000 is not subject to control, 4001 is, and only
		// when PL021-PL024 or the advance-excess rows 58, 74, 77 and 82 hold an amount in column 1
		// or 2.
		boolean rimborsoSoggettoControllo = rimborsato>4000 && (DetrazioniFamiliari>0 || eccedenze>0);
		boolean rimborsoInferiore13 = rimborsato<13;
		String codice;
		
		// A float holds whole amounts exactly only up to 16,777,216; larger expected values are
		// rounded before they are compared with the declared amounts.
		float rigo_161_1 = 0;
		float rigo_161_2 = 0;
		float rigo_162_1 = 0;
		float rigo_162_2 = 0;
		float rigo_163_1 = 0;
		float rigo_164_1 = 0;
		float rigo_164_2 = 0;
		float rigo_178_1 = 0;
		float rigo_179_1 = 0;
		float rigo_179_2 = 0;

		if (integrativa){
			// In an integrativa return, any amount in PL161-PL164 raises 2631.
			if (L("PL16100100000001") + 
				L("PL16100200000001") + L("PL16200100000001") + L("PL16200200000001") + L("PL16300100000001") + L("PL16400100000001") +
				L("PL16400200000001") > 0) // la compilazione di una qualsiasi casella del rigo 16
				rc = d.DIA(rc, 16, codFiscDichiarante, "2631", "PL", "", "");
			
			comodo=0;
			for (int i=231;i<=245;i++){
				String rigaPL = Util.formNum(3,i);
				comodo+=L("PL"+rigaPL+"004"+"00000001");
			}
			//righi PL23 e PL24 non compilabili
			if (doc.esisteCampo("PL23200300000001") || doc.esisteCampo("PL23300300000001") || doc.esisteCampo("PL23600300000001")
					|| doc.esisteCampo("PL24100300000001") || doc.esisteCampo("PL24200300000001") || doc.esisteCampo("PL24300300000001")
					|| comodo>0)	
				rc = d.DIA(rc, 16, codFiscDichiarante, "2635", "PL", "", "");
			
			// With quadro FM, each PL171-PL177 value in columns 2, 4 and 5 is checked through
			// controllaRiporto. The third argument of each call is paired with that row and
			// column.
			if (dich.esisteQuadro("FM"))
			{
				//riporto dei righi PL171-PL177 dal quadro FM
				rc = controllaRiporto(171, 2, 131, rc);
				rc = controllaRiporto(171, 4, 132, rc);
				rc = controllaRiporto(171, 5, 133, rc);
				rc = controllaRiporto(172, 2, 135, rc);
				rc = controllaRiporto(172, 4, 137, rc);
				rc = controllaRiporto(172, 5, 138, rc);
				rc = controllaRiporto(173, 2, 140, rc);
				rc = controllaRiporto(173, 4, 142, rc);
				rc = controllaRiporto(173, 5, 143, rc);
				rc = controllaRiporto(174, 2, 144, rc);
				rc = controllaRiporto(174, 4, 145, rc);
				rc = controllaRiporto(174, 5, 146, rc);
				rc = controllaRiporto(175, 2, 147, rc);
				rc = controllaRiporto(175, 4, 148, rc);
				rc = controllaRiporto(175, 5, 149, rc);
				rc = controllaRiporto(176, 2, 150, rc);
				rc = controllaRiporto(176, 4, 151, rc);
				rc = controllaRiporto(176, 5, 152, rc);
				rc = controllaRiporto(177, 2, 153, rc);
				rc = controllaRiporto(177, 4, 154, rc);
				rc = controllaRiporto(177, 5, 155, rc);
			}
			else
			{
				rc = verificaCodiceRegioneAddizionalePL("PL17200100000001", "PL17200200000001", 'D', rc);
				rc = verificaCodiceRegioneAddizionalePL("PL17200300000001", "PL17200400000001", 'C', rc);
				rc = verificaCodiceComuneAddizionaleSaldoPL("PL17300100000001", "PL17300200000001", 'D', rc);
				rc = verificaCodiceComuneAddizionaleSaldoPL("PL17300300000001", "PL17300400000001", 'C', rc);
				//Righi PL171-PL177: colonna 5 = colonna 2 + colonna 4
				calcolato = L("PL17100200000001") + L("PL17100400000001");
				codice="PL17100500000001";
				dichiarato=L(codice);
				if (dichiarato != calcolato)
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", "codice", dichiarato, calcolato);
				
				calcolato = L("PL17200200000001") + L("PL17200400000001");
				codice="PL17200500000001";
				dichiarato=L(codice);
				if (dichiarato != calcolato)
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", "codice", dichiarato, calcolato);

				calcolato = L("PL17300200000001") + L("PL17300400000001");
				codice="PL17300500000001";
				dichiarato=L(codice);
				if (dichiarato != calcolato)
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", "codice", dichiarato, calcolato);

				calcolato = L("PL17400200000001") + L("PL17400400000001");
				codice="PL17400500000001";
				dichiarato=L(codice);
				if (dichiarato != calcolato)
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", "codice", dichiarato, calcolato);

				calcolato = L("PL17500200000001") + L("PL17500400000001");
				codice="PL17500500000001";
				dichiarato=L(codice);
				if (dichiarato != calcolato)
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", "codice", dichiarato, calcolato);

				calcolato = L("PL17600200000001") + L("PL17600400000001");
				codice="PL17600500000001";
				dichiarato=L(codice);
				if (dichiarato != calcolato)
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", "codice", dichiarato, calcolato);

				calcolato = L("PL17700200000001") + L("PL17700400000001");
				codice="PL17700500000001";
				dichiarato=L(codice);
				if (dichiarato != calcolato)
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", "codice", dichiarato, calcolato);
			}
			Long totaleRimborso = L("PL17100500000001")+L("PL17200500000001")+L("PL17300500000001")+L("PL17400500000001")+L("PL17500500000001")+L("PL17600500000001")+L("PL17700500000001");
			if (! dipSenzaSost){
				// When the refund is not subject to control, the PL171-PL177 total belongs in
				// PL178. When it is, PL179 gets flag 1 and the total in column 2.
				if (!rimborsoSoggettoControllo){
					rigo_178_1 = totaleRimborso;
					rigo_179_1 = 0;
					rigo_179_2 = 0;
				}
				else
				{
					rigo_178_1 = 0;
					rigo_179_1 = 1;
					rigo_179_2 = totaleRimborso;
				}
				//righi 191-198
				comodo=0;
				for (int i=191;i<=198;i++){
					String rigaPL = Util.formNum(3, i);
					comodo+=L("PL"+rigaPL+"005"+"00000001");
				}
				//righi 211-218
				for (int i=211;i<=218;i++){
					String rigaPL = Util.formNum(3, i);
					comodo+=L("PL"+rigaPL+"005"+"00000001");
				}
				// Outside dipSenzaSost, any amount in column 5 of rows 191-198 or 211-218 raises
				// 2638.
				if (comodo > 0) //Non consentita la compilazione dei prospetti dei righi da PL19 a PL22
				rc = d.DIA(rc, 16, codFiscDichiarante, "2638", "PL", "", "");
				
			}
			else
			{
				// With dipSenzaSost, PL178 column 5 must be empty and its expected value is always
				// 0.
				if (L("PL17800500000001")>0)
					rc = d.DIA(rc, 16, codFiscDichiarante, "2637", "PL", "", "");
				rigo_178_1 =0;
				if (rimborsoSoggettoControllo)
				{
					rigo_179_1 = 1;
					rigo_179_2 = totaleRimborso;
				}
				else{
					// The limit of 12 is inclusive. At 12, PL171-PL177 must match the F24 rows; at
					// 13, the total goes to PL179 column 2.
					if (totaleRimborso<=12)
					{
						rigo_179_2= 0;
						for (int i=1;i<=3;i++){
							//confronto dei righi PL171-PL173 con i righi PL191-PL193 e PL211-PL213
							String rigaPL = Util.formNum(3, 170+i);
							String rigaF24Dic = Util.formNum(3, 190+i);
							String rigaF24Con = Util.formNum(3, 210+i);
							//dichiarante
							if (L("PL"+rigaPL+"002"+"00000001") != L("PL"+rigaF24Dic+"005"+"00000001"))
								rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1017", rigaF24Dic, L("PL"+rigaF24Dic+"005"+"00000001"), L("PL"+rigaPL+"002"+"00000001"));
							//coniuge
							if (L("PL"+rigaPL+"004"+"00000001") != L("PL"+rigaF24Con+"005"+"00000001"))
								rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1017", rigaF24Con, L("PL"+rigaF24Con+"005"+"00000001"), L("PL"+rigaPL+"004"+"00000001"));
						}
						//confronto dei righi PL174-PL177 con i righi dei prospetti PL19 e PL21
						String rigaPLDic = "PL17400200000001";
	    				String rigaPLCon = "PL17400400000001";
	    				String rigaF24Dic = "PL19500500000001";
	    				String rigaF24Con = "PL21500500000001";

	    				if (L(rigaPLDic) != L(rigaF24Dic))
	   						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1017", rigaF24Dic, L(rigaF24Dic), L(rigaPLDic));
	    				if (L(rigaPLCon) != L(rigaF24Con))
	   						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1017", rigaF24Con, L(rigaF24Con), L(rigaPLCon));
		
	    				rigaPLDic = "PL17500200000001";
	    				rigaPLCon = "PL17500400000001";
	    				rigaF24Dic = "PL19600500000001";
	    				rigaF24Con = "PL21600500000001";

	    				if (L(rigaPLDic) != L(rigaF24Dic))
	   						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1017", rigaF24Dic, L(rigaF24Dic), L(rigaPLDic));
	    				if (L(rigaPLCon) != L(rigaF24Con))
	   						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1017", rigaF24Con, L(rigaF24Con), L(rigaPLCon));
		
	    				rigaPLDic = "PL17600200000001";
	    				rigaPLCon = "PL17600400000001";
	    				rigaF24Dic = "PL19400500000001";
	    				rigaF24Con = "PL21400500000001";

	    				if (L(rigaPLDic) != L(rigaF24Dic))
	   						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1017", rigaF24Dic, L(rigaF24Dic), L(rigaPLDic));
	    				if (L(rigaPLCon) != L(rigaF24Con))
	   						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1017", rigaF24Con, L(rigaF24Con), L(rigaPLCon));
		
	    				rigaPLDic = "PL17700200000001";
	    				rigaPLCon = "PL17700400000001";
	    				rigaF24Dic = "PL19700500000001";
	    				rigaF24Con = "PL21700500000001";
	    				

	    				if (L(rigaPLDic) != L(rigaF24Dic))
	   						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1017", rigaF24Dic, L(rigaF24Dic), L(rigaPLDic));
	    				if (L(rigaPLCon) != L(rigaF24Con))
	   						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1017", rigaF24Con, L(rigaF24Con), L(rigaPLCon));
					}
					else
						rigo_179_2 = totaleRimborso;
					
				}
			}
			if (L("PL17800500000001") != rigo_178_1)
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", "PL178001", L("PL17800100000001"), rigo_178_1);
			if (L("PL17900100000001") != rigo_179_1)
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", "PL179001", L("PL17900100000001"), rigo_179_1);
			if (L("PL17900500000001") != rigo_179_2)
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", "PL179002", L("PL17900200000001"), rigo_179_2);
		}

		else {
			//Rigo PL 17-22 non compilabili:
			comodo= L("PL17100200000001") + L("PL17100400000001") + L("PL17100500000001") + L("PL17200200000001") + L("PL17200400000001") +
					L("PL17200500000001") + L("PL17300200000001") + L("PL17300400000001") + L("PL17300500000001") + L("PL17400200000001") + 
					L("PL17400400000001") + L("PL17400500000001") + L("PL17500200000001") + L("PL17500400000001") + L("PL17500500000001") + 
					L("PL17600200000001") + L("PL17600400000001") + L("PL17600500000001") + L("PL17700200000001") + L("PL17700400000001") + 
					L("PL17700500000001") + L("PL17800500000001") + L("PL17900100000001") + L("PL17900500000001") +
					L("PL19500500000001") + L("PL19600500000001") + L("PL19700500000001") + L("PL21500500000001") + L("PL21600500000001") + 
					L("PL21700500000001") ;
			
			// The code fields count when present even if their amount is zero, so only leaving
			// them out entirely avoids 2633.
			if (doc.esisteCampo("PL17200100000001") || doc.esisteCampo("PL17200300000001") || doc.esisteCampo("PL17300100000001") || doc.esisteCampo("PL17300300000001") || comodo > 0)
				rc = d.DIA(rc, 16, codFiscDichiarante, "2633", "PL", "", "");
			if (! dipSenzaSost){
				// PL161 column 2 expects the column 7 sum of rows 95, 101, 115 and 121. Under
				// dipSenzaSost the same sum goes to PL162 column 2.
				rigo_161_2 = F("PL09500700000001") + F("PL10100700000001") + F("PL11500700000001") + F("PL12100700000001");
				// A zero balance counts as a credit. If that credit is not subject to control,
				// PL163 column 1 is expected to be 0.
				if (saldoComplessivo >= 0){
					if (rimborsoSoggettoControllo){
						rigo_164_1 =1;
						rigo_164_2 =saldoComplessivo;
					} else{
						rigo_163_1 =saldoComplessivo;
					}
						
				} else{
					rigo_161_1 =Math.abs(saldoComplessivo);
				}
				// verifica la compilazione dei righi PL23 e PL24
				comodo = L("PL16200100000001") + L("PL16200200000001") + L("PL19100500000001") + L("PL19200500000001") + L("PL19300500000001") + L("PL19400500000001")
						+ L("PL21100500000001") + L("PL21200500000001") + L("PL21300500000001") + L("PL21400500000001");
				for (int i=231;i<=245;i++){
					String rigaPL = Util.formNum(3,i);
					comodo+=L("PL"+rigaPL+"004"+"00000001");
				}
				if (doc.esisteCampo("PL23200300000001") || doc.esisteCampo("PL23300300000001") || doc.esisteCampo("PL23600300000001")
						|| doc.esisteCampo("PL24100300000001") || doc.esisteCampo("PL24200300000001") || doc.esisteCampo("PL24300300000001")
						|| comodo>0)	
					rc = d.DIA(rc, 16, codFiscDichiarante, "2634", "PL", "", "");
			} else{
				//Righi PL161, PL163 e PL178 colonna 5 non compilabili.
				if ((L("PL16100100000001")+L("PL16100200000001")+L("PL16300100000001")+L("PL16300200000001")+L("PL17800500000001"))>0)
					rc = d.DIA(rc, 16, codFiscDichiarante, "2636", "PL", "", "");

				rigo_162_2 = F("PL09500700000001") + F("PL10100700000001") + F("PL11500700000001") + F("PL12100700000001");
				
				//variabili di servizio
				long Rigo_191=0; long Rigo_194=0; long Rigo_192=0; long Rigo_193=0;
				long Rigo_211=0; long Rigo_214=0; long Rigo_212=0; long Rigo_213=0;
				long F24_Rigo_93=0; long F24_Rigo_97=0; long F24_Rigo_92=0; long F24_Rigo_91=0;
				long F24_Rigo_94=0;long F24_Rigo_96=0;long F24_Rigo_98=0; long F24_Rigo_99=0;
				long F24_Rigo_100=0; long F24_Rigo_102=0; long F24_Rigo_113=0; long F24_Rigo_117=0;
				long F24_Rigo_112=0; long F24_Rigo_111=0; long F24_Rigo_114=0; long F24_Rigo_116=0;
				long F24_Rigo_118=0; long F24_Rigo_119=0; long F24_Rigo_120=0; long F24_Rigo_122=0;
				long Rigo_231=0; long Rigo_232=0; long Rigo_233=0; long Rigo_234=0; long Rigo_235=0; long Rigo_236=0;
				long Rigo_237=0; long Rigo_238=0; long Rigo_239=0; long Rigo_240=0; long Rigo_241=0; long Rigo_242=0;
				long Rigo_243=0; long Rigo_244=0; long Rigo_245=0;
				
				String rigo_233_3=BS(30).trim(); //comune del dichiarante
				String rigo_242_3=BS(101).trim(); //comune del coniuge
				
				String rigo_236_3=getCodiceComuneAcconto('D'); //comune acconto del dichiarante
				String rigo_243_3=getCodiceComuneAcconto('C'); //comune acconto del coniuge
				
				String rigo_232_3=getCodiceRegioneAddizionale('D'); //regione dichiarante
				String rigo_241_3=getCodiceRegioneAddizionale('C'); //regione coniuge
								
				
				//CASO 1 - Credito 
				if (saldoComplessivo >= 0) {
					Rigo_244 = L("PL09500700000001")+L("PL11500700000001");
					Rigo_245 = L("PL10100700000001")+L("PL12100700000001");
					//CASO 1a importo a credito superiore a 12 euro
					//Compilazione del rigo 164
					if (saldoComplessivo > 12) {
						rigo_164_2 = saldoComplessivo;
						if (rimborsoSoggettoControllo)
							rigo_164_1 = 1;					
					
						// CASO 1a-1: rimborso non soggetto a controllo
						if (L("PL16400100000001") != 1) {
							rc = controllaCalcolato(rc, "PL24400400000001", Rigo_244);
							rc = controllaCalcolato(rc, "PL24500400000001", Rigo_245);
						}
						// CASO 1a-2: rimborso soggetto a controllo
						else {
							// The excess is clamped to zero. For example, 300 in PL162 column 2
							// against 500 in PL164 column 2 gives 0, and then PL244 + PL245 must
							// also be 0.
							comodo = L("PL16200200000001") - L("PL16400200000001"); 
							if (comodo < 0) {
								comodo = 0;
							}
							
							long f24Acconti = L("PL24400400000001")+L("PL24500400000001");
							//l'eccedenza del dichiarante deve coincidere con PL244 + PL245
							if (comodo != f24Acconti) 
								rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", "PL244004", L("PL24400400000001"), comodo);
							
						}
					} else {
						// CASO 1b Importo a credito non superiore a 12 euro
						// Viene indicata la quota di credito attribuita a ciascun dichiarante
						long tot_Credito_Dichiarante = 0;
						long tot_Credito_Coniuge = 0;
						
						// Se un saldo e' negativo, il credito dell'altro soggetto viene ridotto al saldo complessivo
						if ((saldoContabileDichiarante >0 && saldoContabileConiuge>0) || (saldoContabileDichiarante == 0 && saldoContabileConiuge>0)  || (saldoContabileDichiarante >0 && saldoContabileConiuge==0))
							{
								tot_Credito_Dichiarante = saldoContabileDichiarante;
								tot_Credito_Coniuge = saldoContabileConiuge;
							}
							if ((saldoContabileDichiarante >0 && saldoContabileConiuge<0)) 								
								tot_Credito_Dichiarante = saldoComplessivo;
							if ((saldoContabileDichiarante <0 && saldoContabileConiuge>0))
								tot_Credito_Coniuge = saldoComplessivo;
								

						//Ripartizione sequenziale del credito rigo per rigo
						//righi 191-194
						long residuo = 0;
						
						// The credit is spread in the fixed order 91, 99, 92, 93 into rows 191,
						// 194, 192 and 193. For example, a credit of 10 with PL091 = 6 and PL099 =
						// 8 gives 191 = 6, 194 = 4 and 192 = 193 = 0.
						Rigo_191 = Math.min((L("PL09100500000001")),tot_Credito_Dichiarante);
						// Math.max keeps the remainder from going negative once a row has absorbed
						// the whole credit.
						residuo = Math.max((tot_Credito_Dichiarante-Rigo_191),0);
						Rigo_194 = Math.min((L("PL09900500000001")),residuo);
						residuo = Math.max((tot_Credito_Dichiarante-Rigo_191-Rigo_194),0);
						Rigo_192 = Math.min((L("PL09200500000001")),residuo);
						residuo = Math.max((tot_Credito_Dichiarante-Rigo_191-Rigo_194-Rigo_192),0);
						Rigo_193 = Math.min((L("PL09300500000001")),residuo);
						//righi 211-214
						Rigo_211 = Math.min((L("PL11100500000001")),tot_Credito_Coniuge);
						residuo = Math.max((tot_Credito_Coniuge-Rigo_211),0);
						Rigo_214 = Math.min((L("PL11900500000001")),residuo);
						residuo = Math.max((tot_Credito_Coniuge-Rigo_211-Rigo_214),0);
						Rigo_212 = Math.min((L("PL11200500000001")),residuo);
						residuo = Math.max((tot_Credito_Coniuge-Rigo_211-Rigo_214-Rigo_212),0);
						Rigo_213 = Math.min((L("PL11300500000001")),residuo);
						
						rc = controllaCalcolato(rc, "PL24400400000001", Rigo_244);
						rc = controllaCalcolato(rc, "PL24500400000001", Rigo_245);
					}	
				}	
				//CASO 2- Debito 
				else {// equivale a saldoComplessivo < 0
					Rigo_244 = L("PL09500700000001")+L("PL11500700000001");
					Rigo_245 = L("PL10100700000001")+L("PL12100700000001");
					
	    			long tot_F24_Max_Dichiarante = 0;
	    			long tot_F24_Max_Coniuge = 0;
	    			long tot_F24_Dichiarante = 0;
	    			long tot_F24_Coniuge = 0;
	    			
	    			//saldi calcolati con la colonna 3 al posto della colonna 5
	    			long saldoContabileDichiaranteF24 = L("PL09100300000001") + L("PL09200300000001") + L("PL09300300000001")
							- L("PL09100700000001") - L("PL09200700000001") - L("PL09300700000001") - L("PL09400700000001") - L("PL09600700000001")
							- L("PL09700700000001") - L("PL09800700000001") + L("PL09900300000001") - L("PL09900700000001") - L("PL10000700000001")
							- L("PL10200700000001");
	    			
					if (saldoContabileDichiaranteF24 < 0) {
						tot_F24_Max_Dichiarante = Math.abs(saldoContabileDichiaranteF24);
	    			}
	    			
	    			long saldoContabileConiugeF24 = L("PL11100300000001") + L("PL11200300000001") + L("PL11300300000001")
							- L("PL11100700000001") - L("PL11200700000001") - L("PL11300700000001") - L("PL11400700000001") - L("PL11600700000001")
							- L("PL11700700000001") - L("PL11800700000001") + L("PL11900300000001") - L("PL11900700000001") - L("PL12000700000001")
							- L("PL12200700000001");
	    			
					if (saldoContabileConiugeF24 < 0) 
						tot_F24_Max_Coniuge = Math.abs(saldoContabileConiugeF24);
					

					//totale a debito da versare con F24
					long saldoComplessivoF24  = saldoContabileDichiaranteF24 +  saldoContabileConiugeF24;
					if (saldoComplessivoF24 <0 ) {				
						rigo_162_1 = Math.abs(saldoComplessivoF24);
					}
					

					// When neither F24 balance is positive and at least one is negative, each
					// person pays their own debit.
					if ((saldoContabileDichiaranteF24<0 && saldoContabileConiugeF24<0) || (saldoContabileDichiaranteF24 == 0 && saldoContabileConiugeF24<0) ||
							(saldoContabileDichiaranteF24<0 && saldoContabileConiugeF24 == 0))
					{
						tot_F24_Dichiarante = tot_F24_Max_Dichiarante;
						tot_F24_Coniuge = tot_F24_Max_Coniuge;
					}
				
					// A debit is reduced by the other person's credit, with a floor of zero. For
					// example, 100 owed against a credit of 30 leaves 70; 20 owed against 30
					// leaves 0.
					if (saldoContabileDichiaranteF24 <0 && saldoContabileConiugeF24 >0) 			
						tot_F24_Dichiarante = Math.max(tot_F24_Max_Dichiarante - saldoContabileConiugeF24,0);
					
					if(saldoContabileDichiaranteF24>0 && saldoContabileConiugeF24 <0) 
						tot_F24_Coniuge = Math.max(tot_F24_Max_Coniuge - saldoContabileDichiaranteF24,0);
						
					long residuo = 0;
					//ripartizione del debito, righi 93-97-92-91-94-96-98-99-100-102
					F24_Rigo_93 = Math.min(L("PL09300700000001"),tot_F24_Dichiarante);
					residuo = Math.max((tot_F24_Dichiarante-F24_Rigo_93),0);
					F24_Rigo_97 = Math.min(L("PL09700700000001"),residuo);
					residuo = Math.max((residuo-F24_Rigo_97),0);
					F24_Rigo_92 = Math.min(L("PL09200700000001"),residuo);
					residuo = Math.max((residuo-F24_Rigo_92),0);
					F24_Rigo_91 = Math.min(L("PL09100700000001"),residuo);
					residuo = Math.max((residuo-F24_Rigo_91),0);
					F24_Rigo_94 = Math.min(L("PL09400700000001"),residuo);
					residuo = Math.max((residuo-F24_Rigo_94),0);
					F24_Rigo_96 = Math.min(L("PL09600700000001"),residuo);
					residuo = Math.max((residuo-F24_Rigo_96),0);
					F24_Rigo_98 = Math.min(L("PL09800700000001"),residuo);
					residuo = Math.max((residuo-F24_Rigo_98),0);
					F24_Rigo_99 = Math.min(L("PL09900700000001"),residuo);
					residuo = Math.max((residuo-F24_Rigo_99),0);
					F24_Rigo_100 = Math.min(L("PL10000700000001"),residuo);
					residuo = Math.max((residuo-F24_Rigo_100),0);
					F24_Rigo_102 = Math.min(L("PL10200700000001"),residuo);
					residuo = Math.max((residuo-F24_Rigo_102),0);
				
					//righi 113-117-112-111-114-116-118-119-120-122
					residuo = 0;
					F24_Rigo_113 = Math.min(L("PL11300700000001"),tot_F24_Coniuge);
					residuo = Math.max((tot_F24_Coniuge-F24_Rigo_113),0);
					F24_Rigo_117 = Math.min(L("PL11700700000001"),residuo);
					residuo = Math.max((residuo-F24_Rigo_117),0);
					F24_Rigo_112 = Math.min(L("PL11200700000001"),residuo);
					residuo = Math.max((residuo-F24_Rigo_112),0);
					F24_Rigo_111 = Math.min(L("PL11100700000001"),residuo);
					residuo = Math.max((residuo-F24_Rigo_111),0);
					F24_Rigo_114 = Math.min(L("PL11400700000001"),residuo);
					residuo = Math.max((residuo-F24_Rigo_114),0);
					F24_Rigo_116 = Math.min(L("PL11600700000001"),residuo);
					residuo = Math.max((residuo-F24_Rigo_116),0);
					F24_Rigo_118 = Math.min(L("PL11800700000001"),residuo);
					residuo = Math.max((residuo-F24_Rigo_118),0);
					F24_Rigo_119 = Math.min(L("PL11900700000001"),residuo);
					residuo = Math.max((residuo-F24_Rigo_119),0);
					F24_Rigo_120 = Math.min(L("PL12000700000001"),residuo);
					residuo = Math.max((residuo-F24_Rigo_120),0);
					F24_Rigo_122 = Math.min(L("PL12200700000001"),residuo);
					residuo = Math.max((residuo-F24_Rigo_122),0);
					
					// Rows 231-240 hold the declarant's and spouse's shares of the same line added
					// together.
					Rigo_231 = F24_Rigo_91+F24_Rigo_111;
					Rigo_232 = F24_Rigo_92+F24_Rigo_112;
					Rigo_233 = F24_Rigo_93+F24_Rigo_113;
					Rigo_234 = F24_Rigo_94+F24_Rigo_114;
					Rigo_235 = F24_Rigo_96+F24_Rigo_116;
					Rigo_236 = F24_Rigo_97+F24_Rigo_117;
					Rigo_237 = F24_Rigo_98+F24_Rigo_118;
					Rigo_238 = F24_Rigo_99+F24_Rigo_119;
					Rigo_239 = F24_Rigo_100+F24_Rigo_120;
					Rigo_240 = F24_Rigo_102+F24_Rigo_122;
					
					Rigo_244 = L("PL09500700000001")+L("PL11500700000001");
					Rigo_245 = L("PL10100700000001")+L("PL12100700000001");
					
					// con coniuge e codici diversi gli importi vanno indicati separatamente
					if (BI(11)==1)
					{
						if (! rigo_233_3.equals(rigo_242_3))
						{
							Rigo_233 = F24_Rigo_93;
							Rigo_242 = F24_Rigo_113;
						}
												
						if (! rigo_236_3.equals(rigo_243_3))
						{
							Rigo_236 = F24_Rigo_97;
							Rigo_243 = F24_Rigo_117;
						}
							
						if (! rigo_232_3.equals(rigo_241_3)) 
						{
							Rigo_232 = F24_Rigo_92;
							Rigo_241 = F24_Rigo_112;
						}
					}
					
					rc = controllaCalcolato(rc, "PL24400400000001", Rigo_244);
					rc = controllaCalcolato(rc, "PL24500400000001", Rigo_245);
				} 
				
				// These rows are checked on both paths, so the rows the current case leaves at 0
				// must be empty. Rows 191-194 and 211-214 must be empty for a debit, and rows
				// 231-243 must be empty for a credit.
				rc = controllaCalcolato(rc,"PL19100500000001", Rigo_191);
				rc = controllaCalcolato(rc,"PL19200500000001", Rigo_192);
				rc = controllaCalcolato(rc,"PL19300500000001", Rigo_193);
				rc = controllaCalcolato(rc,"PL19400500000001", Rigo_194);
				rc = controllaCalcolato(rc,"PL21100500000001", Rigo_211);
				rc = controllaCalcolato(rc,"PL21200500000001", Rigo_212);
				rc = controllaCalcolato(rc,"PL21300500000001", Rigo_213);
				rc = controllaCalcolato(rc,"PL21400500000001", Rigo_214);
				rc = controllaCalcolato(rc,"PL23100400000001", Rigo_231);
				rc = controllaCalcolato(rc,"PL23200400000001", Rigo_232);
				rc = controllaCalcolato(rc,"PL23300400000001", Rigo_233);
				rc = controllaCalcolato(rc,"PL23400400000001", Rigo_234);
				rc = controllaCalcolato(rc,"PL23500400000001", Rigo_235);
				rc = controllaCalcolato(rc,"PL23600400000001", Rigo_236);
				rc = controllaCalcolato(rc,"PL23700400000001", Rigo_237);
				rc = controllaCalcolato(rc,"PL23800400000001", Rigo_238);
				rc = controllaCalcolato(rc,"PL23900400000001", Rigo_239);
				rc = controllaCalcolato(rc,"PL24000400000001", Rigo_240);
				rc = controllaCalcolato(rc,"PL24100400000001", Rigo_241);
				rc = controllaCalcolato(rc,"PL24200400000001", Rigo_242);
				rc = controllaCalcolato(rc,"PL24300400000001", Rigo_243);
				rc = controllaCampi(rc, new String[]{"PL23200300000001", "PL23200400000001"}, "2639");
				rc = controllaCampi(rc, new String[]{"PL23300300000001", "PL23300400000001"}, "2639");
				rc = controllaCampi(rc, new String[]{"PL23600300000001", "PL23600400000001"}, "2639");
				rc = controllaCampi(rc, new String[]{"PL24100300000001", "PL24100400000001"}, "2639");
				rc = controllaCampi(rc, new String[]{"PL24200300000001", "PL24200400000001"}, "2639");
				rc = controllaCampi(rc, new String[]{"PL24300300000001", "PL24300400000001"}, "2639");
				// The region code is compared as a number. A blank code becomes 0, and a
				// non-numeric code makes Integer.parseInt throw NumberFormatException.
				if ( L("PL23200400000001") > 0) rc = controllaCalcolato(rc, "PL23200300000001", rigo_232_3.trim().length() == 0 ? 0: Integer.parseInt(rigo_232_3), "2640");
				if ( L("PL23300400000001") > 0) rc = controllaCalcolato(rc, "PL23300300000001", rigo_233_3, "2640");
				if ( L("PL23600400000001") > 0) rc = controllaCalcolato(rc, "PL23600300000001", rigo_236_3, "2640");
				if (BI(11)==1)  //Se Presenza Coniuge
				{
					if ( L("PL24100400000001") > 0) rc = controllaCalcolato(rc, "PL24100300000001", rigo_241_3.trim().length() == 0 ? 0: Integer.parseInt(rigo_241_3), "2640");
					if ( L("PL24200400000001") > 0) rc = controllaCalcolato(rc, "PL24200300000001", rigo_242_3, "2640");
					if ( L("PL24300400000001") > 0) rc = controllaCalcolato(rc, "PL24300300000001", rigo_243_3, "2640");
				}
			}

			// Each expected value is compared with the declared one, and any difference raises
			// 1018.
			if (L("PL16100100000001") != rigo_161_1)
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", "PL161001", L("PL16100100000001"), rigo_161_1);
			if (L("PL16100200000001") != rigo_161_2)
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", "PL161002", L("PL16100200000001"), rigo_161_2);
			if (L("PL16200100000001") != rigo_162_1)
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", "PL162001", L("PL16200100000001"), rigo_162_1);
			if (L("PL16200200000001") != rigo_162_2)
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", "PL162002", L("PL16200200000001"), rigo_162_2);
			if (L("PL16300100000001") != rigo_163_1)
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", "PL163001", L("PL16300100000001"), rigo_163_1);
			if (L("PL16400100000001") != rigo_164_1)
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", "PL164001", L("PL16400100000001"), rigo_164_1);
			if (L("PL16400200000001") != rigo_164_2)
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", "PL164002", L("PL16400200000001"), rigo_164_2);	
		}
			
		// The instalment count comes from FD006 column 7. It is set to 0 when PL161 and PL162 both
		// have nothing in column 1, and it is read back after insertion for check 1019.
		float Rate = L("FD00600700000001"); //rigo FD006 col 7
		if (L("PL16100100000001") == 0 && L("PL16200100000001") == 0) //nessun importo nella colonna 1 dei righi PL161 e PL162
			Rate = 0;
		inserisciCampo("PL16100000000001", Rate);
		if (L("PL16100000000001") != Rate) //Controllo il campo calcolato
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1019", "PL161000", L("PL16100000000001"), Rate);
		return rc;
	}

	/**
	 * Returns rc, accumulated over all checks through Util.aggRc and DIA. Quadri A and B are fully
	 * settled only at saldo. Otherwise only the rows that were not redetermined are checked.
	 */
	private int liquidaPL_RiepilogoRedditi (
			final int col,
			final boolean isSaldo) {
		// Quadro PL: Riepilogo dei redditi
		int rc = 0;
		// Downstream code tests colonna against "001" to pick the declarant quadri, so col 1 must
		// produce that string.
		String colonna = Util.formNum(3, col);
		String prospetto = isSaldo ? "PL" : "PR";
		float comodo = 0;

		if (isSaldo) {
			// Quadro A: Terreni
			rc = Util.aggRc(rc, liquidaPL_Terreni(colonna));
		}
		else {
			// Quadro A: righi dei terreni non rideterminati
			rc = Util.aggRc(rc, controllaNonRideterminato(1, col));
			rc = Util.aggRc(rc, controllaNonRideterminato(2, col));
		}

		if (isSaldo) {
			// Quadro B: Fabbricati
			rc = Util.aggRc(rc, liquidaPL_Fabbricati(colonna));
		}
		else {
			// Quadro B: righi dei fabbricati non rideterminati
			rc = Util.aggRc(rc, controllaNonRideterminato(3, col));
			rc = Util.aggRc(rc, controllaNonRideterminato(6, col));
			rc = Util.aggRc(rc, controllaNonRideterminato(7, col));
			rc = Util.aggRc(rc, controllaNonRideterminato(12, col));
		}

		// PL004: Reddito di lavoro dipendente e assimilati
		String codice = prospetto + "004" + colonna;
		comodo = liquidaPL_LavoroDip(colonna, isSaldo);
		// A negative total is stored as zero. Unlike PL005, the check below accepts no difference
		// at all.
		if (comodo < 0) {
			comodo = 0;
		}
		inserisciCampo(codice + "00000001", comodo);
		if (F(codice + "00000001") != comodo) {
			rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice + "00000001"),comodo);
		}

		// PL005: Reddito di altre categorie reddituali
		codice = prospetto + "005" + colonna;
		comodo = liquidaPL05(colonna, isSaldo);
		inserisciCampo(codice + "00000001", comodo);
		// PL005 accepts a difference of up to tolleranza_2 units.
		if (Math.abs(F(codice + "00000001") - comodo) > tolleranza_2) {
			rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice + "00000001"),comodo);
		}

		return rc;
	}

	/**
	 * The tolerance grows with the number of lands: a row counts only if it exists and has no
	 * field 008.
	 */
	private int liquidaPL_Terreni (
			final String colonna) {
		// Quadro A: Terreni
		int rc = 0;
		int numTerreni = 0;
		String prospetto = "PL";
		float imponibileDominicale = 0;
		float imponibileAgrario = 0;
		int RIGHE_QUADRO_A = 8;

		// ricavo il numero di terreni e gli imponibili del quadro
		boolean isDichiarante = colonna.equals("001");
		String quadro = isDichiarante ? "AD" : "AC";
		String quadroA = isDichiarante ? "XA" : "YA";
		long numMaxMod = dich.maxModuliDaQuadro(quadro);
		for (int indmod=1; indmod<=numMaxMod; indmod++) {
			String mioModello = Util.formNum(8, indmod);
			for (int indriga=1; indriga<=RIGHE_QUADRO_A; indriga++) {
				String miaRiga = Util.formNum(3, indriga);
				if (dich.esisteQuadroRigaModello(quadro,miaRiga,mioModello) && !doc.esisteCampo(quadro + miaRiga + "008" + mioModello)) {
					numTerreni++;
				}
				imponibileDominicale += D(quadroA + miaRiga + "011" + mioModello);
				imponibileAgrario += D(quadroA + miaRiga + "012" + mioModello);
			}
		}
		// The tolerance is one unit per counted land plus one, capped at 25. With 3 lands a
		// difference of up to 4 is accepted, and with no lands the values must match exactly.
		if (numTerreni > 0) {
			numTerreni++;
		}
		numTerreni = Math.min(numTerreni, 25);

		// PL001: Reddito dominicale terreni
		String codice = prospetto + "001" + colonna + "00000001";
		inserisciCampo(codice, imponibileDominicale);
		if (Math.abs(F(codice) - imponibileDominicale) > numTerreni) {
			rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),imponibileDominicale);
		}

		// PL002: Reddito agrario terreni
		codice = prospetto + "002" + colonna + "00000001";
		inserisciCampo(codice, imponibileAgrario);
		if (Math.abs(F(codice) - imponibileAgrario) > numTerreni) {
			rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),imponibileAgrario);
		}

		return rc;
	}

	/**
	 * Each imponibile is checked with a tolerance equal to its own row count, capped at 20. PL007,
	 * PL012 and PL148 use a fixed tolerance of 3.
	 */
	private int liquidaPL_Fabbricati (
			final String colonna) {
		// Quadro B: Fabbricati
		int rc = 0;
		int RIGHE_QUADRO_B = 10;

		// ricavo il numero di fabbricati e gli imponibili del quadro
		String quadro = colonna.equals("001") ? "BD" : "BC";
		String quadroB = colonna.equals("001") ? "XB" : "YB";
		float comodo = 0;
		float imponibile_ordinario = 0;
		float imponibile_cedolare21 = 0;
		float imponibile_cedolare19 = 0;
		float imponibile_abitazione = 0;
		float imponibile_abitazione_no_imu = 0;
		int numRigheFabbricati = 0;
		int numFabbricatiOrdinari = 0;
		int numFabbricatiCedolareOrdinaria = 0;
		int numFabbricatiCedolareAgevolata = 0;
		long numMaxMod = dich.maxModuliDaQuadro(quadro);
		for (int indmod=1; indmod<=numMaxMod; indmod++) {
			String mioModello = Util.formNum(8, indmod);
			for (int indriga=1; indriga<=RIGHE_QUADRO_B; indriga++) {
				String miaRiga = Util.formNum(3, indriga);
				if (dich.esisteQuadroRigaModello(quadro,miaRiga,mioModello)) {
					numRigheFabbricati++;
					if (!doc.esisteCampo(quadro + miaRiga + "008" + mioModello)) {
						numFabbricatiOrdinari++;
					}
					if (doc.esisteCampo(quadro + miaRiga + "011" + mioModello)) {
						// Utilizzo 8 or 12 marks a reduced-rate cedolare. Any other utilizzo with
						// field 011 present counts as ordinary cedolare.
						if (L(quadro + miaRiga + "002" + mioModello) == 8 || L(quadro + miaRiga + "002" + mioModello) == 12) {
							// cedolare secca agevolata (utilizzo 8 o 12)
							numFabbricatiCedolareAgevolata++;
						}
						else {
							// cedolare secca ordinaria
							numFabbricatiCedolareOrdinaria++;
						}
					}
				}
				// Runs on every row, not once per module: the ordinary count can never exceed the
				// rows so far minus the rows with cedolare, and is floored at zero.
				numFabbricatiOrdinari = Math.min(numFabbricatiOrdinari,
						numRigheFabbricati - numFabbricatiCedolareAgevolata - numFabbricatiCedolareOrdinaria);
				if (numFabbricatiOrdinari < 0) {
					numFabbricatiOrdinari = 0;
				}

				// somme degli imponibili
				imponibile_ordinario += D(quadroB + miaRiga + "013" + mioModello);
				imponibile_cedolare21 += D(quadroB + miaRiga + "014" + mioModello);
				imponibile_cedolare19 += D(quadroB + miaRiga + "015" + mioModello);
				imponibile_abitazione += D(quadroB + miaRiga + "016" + mioModello);
				imponibile_abitazione_no_imu += D(quadroB + miaRiga + "018" + mioModello);
			}
		}

		// testo PL003: Imponibile fabbricati assoggettati ad ordinaria imposizione
		String codice = "PL003" + colonna + "00000001";
		comodo = imponibile_ordinario;
		inserisciCampo(codice,comodo);
		numFabbricatiOrdinari = Math.min(numFabbricatiOrdinari, 20);
		if (Math.abs(F(codice) - comodo) > numFabbricatiOrdinari) {
			rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		}

		// testo PL006A: Imponibile con cedolare secca ordinaria (21%)
		codice = "PL006A" + colonna.substring(1) + "00000001";
		comodo = imponibile_cedolare21;
		inserisciCampo(codice,comodo);
		numFabbricatiCedolareOrdinaria = Math.min(numFabbricatiCedolareOrdinaria, 20);
		if (Math.abs(F(codice) - comodo) > numFabbricatiCedolareOrdinaria) {
			rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		}

		// testo PL006B: Imponibile con cedolare secca agevolata
		codice = "PL006B" + colonna.substring(1) + "00000001";
		comodo = imponibile_cedolare19;
		inserisciCampo(codice,comodo);
		numFabbricatiCedolareAgevolata = Math.min(numFabbricatiCedolareAgevolata, 20);
		if (Math.abs(F(codice) - comodo) > numFabbricatiCedolareAgevolata) {
			rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		}

		// testo PL006: Totale imponibile con cedolare secca
		codice = "PL006" + colonna + "00000001";
		// Reads the PL006A and PL006B values just inserted, so it must stay after them. It is
		// compared exactly, with no tolerance.
		comodo = L("PL006A" + colonna.substring(1) + "00000001") + L("PL006B" + colonna.substring(1) + "00000001");
		inserisciCampo(codice,comodo);
		if (F(codice) != comodo) {
			rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		}

		// testo PL007: Imponibile abitazioni esenti da IMU
		codice = "PL007" + colonna + "00000001";
		comodo = imponibile_abitazione_no_imu;
		inserisciCampo(codice,comodo);
		if (Math.abs(F(codice) - comodo) > 3) {
			rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		}

		// testo PL012: stesso imponibile delle abitazioni esenti da IMU
		codice = "PL012" + colonna + "00000001";
		comodo = imponibile_abitazione_no_imu;
		inserisciCampo(codice,comodo);
		if (Math.abs(F(codice) - comodo) > 3) {
			rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		}

		// testo PL148: Imponibile abitazioni
		codice = "PL148" + colonna + "00000001";
		comodo = imponibile_abitazione;
		inserisciCampo(codice,comodo);
		if (Math.abs(F(codice) - comodo) > 3) {
			rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		}

		return rc;
	}

	/**
	 * col 1 selects the declarant quadri. Any other value uses the C/Y variants.
	 */
	private int liquidaPL_Fondiari_Non_Imp (int col) {
		// controlla RIEPILOGO REDDITI - Redditi fondiari a tassazione non imputata
		int rc = 0;
		int numTerreni = 0;
		int numFabbricati = 0;
		float dominicaleNonImp = 0;
		float fabNonImp = 0;
		float redditiQuadroD = 0;
		int RIGHE_QUADRO_A = 8;
		String quadroTerr = "AC";
		String quadroA = "YA";
		int RIGHE_QUADRO_B = 8;
		String quadroFab = "BC";
		String quadroB = "YB";
		String quadroD = "DC";
		if (col == 1) {
			quadroTerr = "AD";
			quadroA = "XA";
			quadroFab = "BD";
			quadroB = "XB";
			quadroD = "DD";
		}
		String colonna = Util.formNum(3, col);

		// ricavo il numero di terreni
		long numMaxMod = dich.maxModuliDaQuadro(quadroTerr);
		for (int indmod=1; indmod<=numMaxMod; indmod++) {
			String mioModello = Util.formNum(8, indmod);
			for (int indriga=1; indriga<=RIGHE_QUADRO_A; indriga++) {
				String miaRiga = Util.formNum(3, indriga);
				if (dich.esisteQuadroRigaModello(quadroTerr,miaRiga,mioModello) && !doc.esisteCampo(quadroTerr + miaRiga + "008" + mioModello)) {
					numTerreni++;
				}
				dominicaleNonImp += D(quadroA + miaRiga + "013" + mioModello);
			}
		}

		// ricavo il numero di fabbricati
		numMaxMod = dich.maxModuliDaQuadro(quadroFab);
		for (int indmod=1; indmod<=numMaxMod; indmod++) {
			String mioModello = Util.formNum(8, indmod);
			for (int indriga=1; indriga<=RIGHE_QUADRO_B; indriga++) {
				String miaRiga = Util.formNum(3, indriga);
				if (dich.esisteQuadroRigaModello(quadroFab,miaRiga,mioModello) && !doc.esisteCampo(quadroFab + miaRiga + "008" + mioModello)) {
					numFabbricati++;
				}
				fabNonImp += D(quadroB + miaRiga + "017" + mioModello);
			}
		}

		// ricavo i redditi del quadro D con codice 8
		numMaxMod = dich.maxModuliDaQuadro(quadroD);
		for (int indmod=1; indmod<=numMaxMod; indmod++) {
			String mioModello = Util.formNum(8, indmod);
			String riga = "004";
			// Only row 004 of quadro D counts, and only when its code is 8.
			if (F(quadroD + riga + "001" + mioModello) == 8) {
				redditiQuadroD += D(quadroD + riga + "002" + mioModello);
			}
		}

		if (numTerreni > 0) {
			numTerreni++;
		}
		numTerreni = Math.min(numTerreni, 25);
		if (numFabbricati > 0) {
			numFabbricati++;
		}
		numFabbricati = Math.min(numFabbricati, 20);

		// testo di PL147: Redditi fondiari a tassazione non imputata
		String codice = "PL147" + colonna + "00000001";
		float calcolato = dominicaleNonImp + fabNonImp + redditiQuadroD;
		inserisciCampo(codice, calcolato);
		// The tolerance is the sum of both counts, each already raised by one and capped, so it is
		// 45 at most.
		if (Math.abs(F(codice) - calcolato) > numTerreni + numFabbricati) {
			rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),calcolato);
		}

		return rc;
	}

	/**
	 * Sums rows 1 to 3 (column 3) and rows 6 to 8 (column 2) across all modules. Code 4 rows are
	 * kept apart as frontalieri.
	 */
	private long liquidaPL_LavoroDip (
			final String colonna,
			final boolean isSaldo) {

		long somma = 0;
		long frontalieri = 0;
		String quadroC = colonna.equals("001") ? "CD" : "CC";
		int numMaxMod = dich.maxModuliDaQuadro(quadroC);
		for (int i = 1; i <= numMaxMod; i++) {
			String modello = Util.formNum(8, i);

			// recupero i redditi da lavoro dipendente
			for (int j = 1; j <= 3; j++) {
				String riga = Util.formNum(3, j);
				long redditoSez1 = L(quadroC + riga + "003" + modello);
				if (L(quadroC + riga + "001" + modello) == 4) {
					frontalieri += redditoSez1;
				}
				else {
					somma += redditoSez1;
				}
			}

			// recupero i redditi assimilati delle righe da 6 a 8
			for (int j = 6; j <= 8; j++) {
				String riga = Util.formNum(3, j);
				somma += L(quadroC + riga + "002" + modello);
			}
		}
		if (isSaldo) {
			// Only at saldo are the frontalieri earnings reduced by 6700, floored at zero. With
			// 9000 declared, 2300 enters the sum, and with 5000 nothing does.
			frontalieri -= 6700;
			if (frontalieri < 0) {
				frontalieri = 0;
			}
		}

		// sommo tutto
		somma += frontalieri;
		// Added after the frontalieri reduction, so the 6700 deduction never applies to this
		// variation.
		somma += datiLavoroStraordinario.calcolaVariazioneReddito(quadroC);

		return somma;
	}

	/**
	 * Row 3 applies a reduction by code: code 1 uses 60% below age 35 and 75% otherwise, and code
	 * 2 uses 85%.
	 */
	private float liquidaPL05 (final String colonna, final boolean isSaldo) {

		int numMaxMod = 0;
		float comodo = 0;
		String quadroD = colonna.equals("001") ? "DD" : "DC";
		// Offset added to the BS index, so the second column reads field 92 instead of 21.
		int coniuge = colonna.equals("001") ? 0 : 71;

		// recupero i compensi delle attivita' sportive collegate al quadroD
		float PL5 = datiAttivitaSportive.calcCompensiImponibile(quadroD);

		// recupero l'eta della persona
		String data_nascita = BS(21 + coniuge);
		// Kept at 120 when the birth date is not 8 characters long, so row 3 code 1 then falls
		// into the 75% branch. Otherwise characters 5 to 8 are read as the birth year.
		int eta = 120;
		if (data_nascita.length() == 8) {
			eta = d.getInf().getAnnoRiferimento() - Util.valoreInt(data_nascita.substring(4, 8));
		}

		// recupero gli altri redditi
		numMaxMod = dich.maxModuliDaQuadro(quadroD);
		for (int i = 1; i <= numMaxMod; i++) {
			String modello = Util.formNum(8, i);
			for (int j = 1; j <= 7; j++) {
				String riga = Util.formNum(3, j);
				if (j == 1 || j == 2) {
					PL5 += F(quadroD + riga + "002" + modello);
				}
				else if (j == 3) {
					if (F(quadroD + riga + "001" + modello) == 1) {
						// codice 1: reddito ridotto al 60% sotto i 35 anni, altrimenti al 75%
						if (eta < 35) {
							PL5 += F(quadroD + riga + "002" + modello) * 0.6f;
						}
						else {
							PL5 += F(quadroD + riga + "002" + modello) * 0.75f;
						}
					}
					else if (F(quadroD + riga + "001" + modello) == 2) {
						// codice 2: reddito ridotto all'85%
						PL5 += F(quadroD + riga + "002" + modello) * 0.85f;
					}
					else {
						PL5 += F(quadroD + riga + "002" + modello);
					}
				}
				else if (j == 4) {
					// Codes 1 to 3 add the net of column 3, floored at zero. Codes 4, 5, 6 and 9
					// add the gross amount, and any other code adds nothing.
					if (F(quadroD + riga + "001" + modello) == 1 || F(quadroD + riga + "001" + modello) == 2 || F(quadroD + riga + "001" + modello) == 3) {
						// codici 1-3: importo al netto della colonna 3, non negativo
						comodo = F(quadroD + riga + "002" + modello) - F(quadroD + riga + "003" + modello);
						if (comodo < 0) {
							comodo = 0;
						}
						PL5 += comodo;
					}
					else if (F(quadroD + riga + "001" + modello) == 4
							|| F(quadroD + riga + "001" + modello) == 5
							|| F(quadroD + riga + "001" + modello) == 6
							|| F(quadroD + riga + "001" + modello) == 9) {
						PL5 += F(quadroD + riga + "002" + modello);
					}
				}
				else if (j == 5) {
					int tipologia = I(quadroD + riga + "001" + modello);
					comodo = F(quadroD + riga + "002" + modello) - F(quadroD + riga + "003" + modello);
					if (comodo < 0) {
						comodo = 0;
					}
					// Tipologia 4 is left out only at saldo. In the PR prospect it is still
					// summed.
					if (!(tipologia == 4 && isSaldo)) {
						// a saldo escludo la tipologia 4
						PL5 += comodo;
					}
				}
				else if (j == 6) {
					// codice 10 con colonna 2 valorizzata a 1
					if (F(quadroD + riga + "001" + modello) == 10 && F(quadroD + riga + "002" + modello) == 1) {
						PL5 += F(quadroD + riga + "004" + modello);
					}
				}
				else if (j == 7) {
					if (F(quadroD + riga + "002" + modello) == 1) {
						PL5 += F(quadroD + riga + "004" + modello);
					}
				}
			}
		}

		// Rounded to the nearest whole unit, so 1234.5 becomes 1235.
		return Math.round(PL5);
	}

    // CALCOLO PL13
    private float liquidaPL13(String colonna, boolean isSaldo)
    {
        // ATTIVAZIONE ASSISTENZA
        if (d.getInf().ASSISTENZA && isSaldo) aggiornaOneri(colonna);

        float oneriDeducibili = 0;
        int numMaxMod = 1;
        String quadroE;
        String PLcontributo;

        // DETERMINA IL QUADRO E E IL RIGO PL CONTRIBUTO *****************************************************

        if (colonna.equals("001"))
        {            
            quadroE = "ED";
            PLcontributo = "PL102";
        }
        else
        {
            quadroE = "EC";
            PLcontributo = "PL122";
        }

        // Oneri dei singoli moduli: rigo 022 e, secondo il codice del rigo 026, l'importo del rigo 026

        numMaxMod = dich.maxModuliDaQuadro(quadroE);		
        
        for (int indmod = 1; indmod<=numMaxMod; indmod++)
        {            
            String mioModello = mod(indmod);
            // The 026 amount is added unless this is the PR pass and its code is 2 or 3; in that
            // case it is replaced by the capped amounts from rows 505 and 506 below.
            int codiceOnere = I(quadroE + "026001" + mioModello);
            oneriDeducibili += F(quadroE + "022002" + mioModello); // prende il rigo 022 (importo devoluto)
            // Non si prende il 026 quando codiceOnere = 2 o 3 e non si calcola il saldo
            if (codiceOnere != 0 && !(!isSaldo && (codiceOnere == 2 || codiceOnere == 3)))
            {                
                oneriDeducibili += F(quadroE + "026002" + mioModello);                
            }            
        }

        // Oneri con codice 2 e 3 limitati in base al reddito di riferimento (solo per PR)
        float onereCodice2 = 0;
        float onereCodice3 = 0;
        if (!isSaldo)
        {
            long redditoDiRiferimento = L("PR137" + colonna + "00000001");
            // Code 2 is capped at 2% and code 3 at 10% of the PR137 reference income, and code 3
            // is also capped at 70000. With an income of 30000 the caps are 600 and 3000.
            onereCodice2 = Math.min(L(quadroE + "505001" + "00000001"), Math.round(redditoDiRiferimento * 0.02));
            onereCodice3 = Math.min(L(quadroE + "506001" + "00000001"), Math.round(redditoDiRiferimento * 0.10));
            onereCodice3 = Math.min(70000, onereCodice3);
        }

        oneriDeducibili += F(quadroE + "021001" + "00000001") + F(quadroE + "021002" + "00000001") + F(quadroE + "023001" + "00000001")
                + F(quadroE + "024001" + "00000001") + F(quadroE + "025001" + "00000001") 
                + onereCodice2 + onereCodice3;

        float Contributo = 0;

        // The contribution is counted only above 12. An amount of 12 or less adds nothing.
        if (F(PLcontributo + "007" + "00000001") > 12)   // TOLLERANZA  ************************************************
        {
            Contributo = F(PLcontributo + "007" + "00000001"); // IMPORTO CONTRIBUTI           
        }

        oneriDeducibili += F(quadroE + "027002" + "00000001") + F(quadroE + "028002" + "00000001") +
            F(quadroE + "029002" + "00000001") + F(quadroE + "030002" + "00000001") + F(quadroE + "031003" + "00000001") + Contributo;

        // The result is always a whole amount, even though it is returned as a float.
        return Math.round(oneriDeducibili);
    }

    // CALCOLO PL28
    private float[] liquidaPL28(String colonna, boolean isSaldo)
    {
        float detraz19 = 0, sommaE1_E3 = 0, detraz24 = 0;
        boolean rateizzazione = false;
        float limite = 0;  // limiti per imporre rateizzazione
        float totaleSpeseRateizzate = 0;
        float comodo = 0;
        // The array holds the deduction, the total spent in installments, and 1 or 0 for
        // installments applied.
        float[] comodo3 = {0, 0, 0}; // detrazione, totale spese rateizzate, indicatore di rateizzazione
        String mod1 = "00000001", mod2 = "00000002", mod3 = "00000003";

        // DETERMINA IL QUADRO E E
        String quadroE;

        if (colonna.equals("001"))
            quadroE = "ED";
        else
            quadroE = "EC";

        // TRATTAMENTO PRIMO MODULO
        // E1 e E3 
        sommaE1_E3 = F(quadroE + "001001" + mod1)
                + F(quadroE + "001002" + mod1)
                + F(quadroE + "002001" + mod1)
                + F(quadroE + "003001" + mod1);
        
        // The threshold is 15494 when rows 001/001, 001/002 and 002/001 are all zero, otherwise
        // 15365.
        if  (F(quadroE + "001001" + mod1) == 0 && F(quadroE + "001002" + mod1) == 0 && F(quadroE + "002001" + mod1) == 0)
        	limite = 15494f;
        else
        	limite = 15365f;
        
        // Installments apply only when the 000000 flag is set and the E1-E3 sum exceeds the
        // threshold. A sum of 20000 then counts as 5000 this year, and 20000 is reported as the
        // total spread over installments.
        if (F(quadroE + "000000" + mod1) != 0 && sommaE1_E3 > limite)
        { // rateizzazione 
            totaleSpeseRateizzate = sommaE1_E3;
            rateizzazione = true;                         
        }
        else
        { // tutto in un anno                            
            totaleSpeseRateizzate = 0;
            rateizzazione = false;
        }

        if (rateizzazione)
            sommaE1_E3 = sommaE1_E3 / 4;

        detraz19 += sommaE1_E3;

        // E5 
        if (F(quadroE + "005000" + mod1) != 0)
            detraz19 += F(quadroE + "005001" + mod1) / 4;
        else
            detraz19 += F(quadroE + "005001" + mod1);

        // E6 (1,2,3,) ed E7
        detraz19 += F(quadroE + "006001" + mod1) / 4
                + F(quadroE + "006001" + mod2) / 4
                + F(quadroE + "006001" + mod3) / 4
                + F(quadroE + "007001" + mod1);

        // per ogni modulo
        int numMaxMod = dich.maxModuliDaQuadro(quadroE);
        String prospetto;
        if (isSaldo)
            prospetto = "PL";
        else
            prospetto = "PR";

        for (int indmod = 1; indmod <= numMaxMod; indmod++)
        {            
            String modello = Util.formNum(8, indmod);
            // E4
            if (F(quadroE + "004000" + modello) != 0)
                detraz19 += F(quadroE + "004001" + modello) / 4;
            else
                detraz19 += F(quadroE + "004001" + modello);

            for (int indriga = 8; indriga <= 12; indriga++)
            {
                String riga = Util.formNum(3, indriga);
                int codiceOnere = I(quadroE + riga + "001" + modello);
                if (codiceOnere != 0)
                {                     
                    // In the PR pass, codes 15, 24, 27 and 28 are skipped here and are added back
                    // later, capped, from rows 501-504. Counting them here too would add them
                    // twice.
                    if (!isSaldo && (codiceOnere == 15 || codiceOnere == 24 || codiceOnere == 27 || codiceOnere == 28))
                        continue; // importi non ammessi nel calcolo PR

                    float importoOnere = F(quadroE + riga + "002" + modello);

                    if (codiceOnere == 11)
                    {                        
                        // Code 11 is capped at the sum of lines 001 and 002 of the same
                        // prospectus.
                        detraz19 += Math.min(F(prospetto + "001" + colonna + mod1) + F(prospetto + "002" + colonna + mod1), importoOnere);
                    }
                    else if (codiceOnere == 15)   
                    { 
                    	// limite di reddito
                        if (F(prospetto + "137" + colonna + mod1) <= 40000)
                            detraz19 += importoOnere;
                    }
                    else if (codiceOnere == 41 || codiceOnere == 42)
                    {

                        // Codes 41 and 42 go to the 24% base, not the 19% one.
                        detraz24 += importoOnere;

                    }
                    else
                    {
                        detraz19 += importoOnere;
                    }
                }
            }
        }

        float onereCodice15 = 0;
        float onereCodice24 = 0;
        float onereCodice27 = 0;
        float onereCodice28 = 0;        

        if (!isSaldo)
        {
            float PR137 = F("PR137" + colonna + mod1);
            
            limite = 2100f;
                        
            limite = 2100f;
        	
            
            if (PR137 <= 40000)
                onereCodice15 = Math.min(limite, F(quadroE + "501" + colonna + mod1));

            // The PR caps are 2100 for code 15 (only with income up to 40000), 30% of PR137 for
            // codes 24 and 28, and 2% for code 27. With PR137 = 20000 the caps are 2100, 6000, 400
            // and 6000.
            limite = Math.round(PR137 * 0.30);
            onereCodice24 = Math.min(limite, F(quadroE + "502" + colonna + mod1));

            limite = Math.round(PR137 * 0.02);
            onereCodice27 = Math.min(limite, F(quadroE + "503" + colonna + mod1));

            limite = Math.round(PR137 * 0.30);
            onereCodice28 = Math.min(limite, F(quadroE + "504" + colonna + mod1));
        }

        int tolleranzaDetrazioni = 0;
        detraz19 = detraz19 + onereCodice15 + onereCodice24 + onereCodice27 + onereCodice28; 
        // The tolerance is 3 whenever any 19% base exists. It is stored under "tolleranzapl028"
        // plus the column.
        if (detraz19 > 0) tolleranzaDetrazioni = 3;

        // Each rate is rounded separately. A 19% base of 1000 and a 24% base of 100 give 190 + 24
        // = 214.
        comodo3[0] = Math.round((detraz19 * 0.19)) + Math.round((detraz24 * 0.24));
        comodo3[1] = totaleSpeseRateizzate;

        if (rateizzazione)
            comodo3[2] = 1.0f;
        else
            comodo3[2] = 0.0f;

        varGlob.scriviImporto("tolleranzapl028" + colonna, tolleranzaDetrazioni);

        return comodo3;
    }

    // CALCOLO PL29 COLONNA 001 o PL29 colonna 002
    private float liquidaPL29(String colonna)
    {    	
        float detraz36 = 0;
        float detraz41 = 0;
		float detraz50 = 0;
		float detraz65 = 0;

        int tolleranzaDetrazioni = 0;
        String QuadroE;
        if (colonna.equals("001"))
            QuadroE = "ED";
        else
            QuadroE = "EC";

        int numMaxMod = dich.maxModuliDaQuadro(QuadroE);

        String modello;
        String riga;
        for (int indmod = 1; indmod <= numMaxMod; indmod++)
        {            
            modello = Util.formNum(8, indmod);        	
            for (int indriga = 41; indriga <= 44; indriga++) 	                                
            {
                riga = Util.formNum(3, indriga);
               
                float anno = F(QuadroE + riga + "001" + modello);
                float codice =  F(QuadroE + riga + "005" + modello);
                float rideterminazione = F(QuadroE + riga + "007" + modello);
                float importoSpesa = F(QuadroE + riga + "009" + modello);   
                float rataCorrente = 0;
                float opzioneRateizzazione = 0;           
                float rataSpettante = 0;

                // The tolerance grows by one for each row with spending and by one more for each
                // row with a redetermination.
                if (importoSpesa > 0) tolleranzaDetrazioni = tolleranzaDetrazioni + 1;

                // assegna rataCorrente ********************************************************************************                
                if (F(QuadroE + riga + "C08" + modello) > 0)
                {                    
                    // C08 takes precedence over B08, and B08 over A08. The first positive one sets
                    // the installment count to 10, 5 or 3.
                    rataCorrente = F(QuadroE + riga + "C08" + modello);                    
                    opzioneRateizzazione = 10;
                }
                else if (F(QuadroE + riga + "B08" + modello) > 0)
                {                    
                    rataCorrente = F(QuadroE + riga + "B08" + modello);                    
                    opzioneRateizzazione = 5;
                }
                else if (F(QuadroE + riga + "A08" + modello) > 0)
                {                    
                    rataCorrente = F(QuadroE + riga + "A08" + modello);                    
                    opzioneRateizzazione = 3;
                }
                //*******************************************************************************************************

                Ristrutturazione rigaRP = new Ristrutturazione(d, doc, QuadroE, indriga, indmod);
                
                // Without a redetermination, the yearly share is the spending divided by the
                // installment count, rounded: 9000 over 10 gives 900. If no installment column is
                // positive, the share stays 0.
                if (rideterminazione == 0)
                {                    
                    if (opzioneRateizzazione != 0)
                        rataSpettante = Math.round(importoSpesa / opzioneRateizzazione);                    
                }
                                  
                else // rideterminazione presente
                {
                    tolleranzaDetrazioni = tolleranzaDetrazioni + 1;
                    if ((codice == 0 || codice == 1) && (rataCorrente == 3 || rataCorrente == 4 || rataCorrente == 5))   // caso 2                        
                        rataSpettante = rigaRP.liquida_Ristrutturazione_Caso2(QuadroE, riga, modello);
                    if (codice == 2 || codice == 3) // caso 3                       
                        rataSpettante = rigaRP.liquida_Ristrutturazione_Caso3(QuadroE, riga, modello);
                    if (codice == 4 && rataCorrente == 3)  // caso 4                      
                        rataSpettante = rigaRP.liquida_Ristrutturazione_Caso2(QuadroE, riga, modello); 
                }
                // Shares from 2013 go to 65% when column 002 is 4, otherwise to 50%. Other years
                // go to 41% for 2006 with 002 = 1 and 004 not 3, to 50% for 2012 with 002 = 3, and
                // to 36% otherwise.
                if (anno != 2013)
                {
                    if (anno == 2006 && F(QuadroE + riga + "002" + modello) == 1 && F(QuadroE + riga + "004" + modello) != 3)
                        detraz41 += rataSpettante;
                    else if (anno == 2012 && F(QuadroE + riga + "002" + modello) == 3)
                        detraz50 += rataSpettante;
                    else                        
                        detraz36 += rataSpettante;                        
                }
                if (anno == 2013)
                {
                	if (F(QuadroE + riga + "002" + modello) == 4)                		
						detraz65 += rataSpettante;					
					else
						detraz50 += rataSpettante;      					
				}	            
            } 
        }    
        
        // Each bucket is rounded after its rate is applied. A 36% base of 900 gives 324.
        detraz36 = Math.round(detraz36 * 0.36);
        detraz41 = Math.round(detraz41 * 0.41);
        detraz50 = Math.round(detraz50 * 0.50);
        detraz65 = Math.round(detraz65 * 0.65);
                     
        varGlob.scriviImporto("tolleranzapl019" + colonna, tolleranzaDetrazioni);

        return detraz36 + detraz41 + detraz50 + detraz65;
    }

    /*
     * Calcolo PL33
    */
    private float liquidaPL33(String colonna, boolean isSaldo)
    {        
        String QuadroE = ((colonna.equals("001")) ? "ED" : "EC");           

        float rigoCod1 = 0, rigoCod2 = 0, borsa = 0, mobili = 0;

        // A flag of 1 on row 081 adds the fixed amount 516.46.
        if (F(QuadroE + "081001" + "00000001") == 1)
            borsa = 516.46f;
        else
            borsa = 0;

        int numMaxMod = dich.maxModuliDaQuadro(QuadroE);
        
        for (int indmod = 1; indmod <= numMaxMod; indmod++)
        {            
            String mioModello = Util.formNum(8, indmod);            
            if (F(QuadroE + "083001" + mioModello) == 1)
            {               
                rigoCod1 += F(QuadroE + "083002" + mioModello); // somma gli importi	            
            }

            if (F(QuadroE + "083001" + mioModello) == 2)
            {                
                rigoCod2 += F(QuadroE + "083002" + mioModello); // somma gli importi
            }                                    
            // Each module's amount is divided by 5 and rounded before summing, and the total is
            // then taken at 20%. An amount of 10000 gives 2000, then 400.
            mobili += Math.round(F(QuadroE + "082001" + mioModello) / 5);
    	}
        
        String prospetto;

        if (isSaldo)
            prospetto = "PL";
        else
            prospetto = "PR";

        float impostalorda = F(prospetto + "016" + colonna + "00000001");
        
        // In the PR pass, the code 2 amount comes from row 507 instead of the per-module rows. In
        // either pass it is capped at 30% of the gross tax on line 016, so 1000 of tax caps it at
        // 300.
        if (!isSaldo)
            rigoCod2 = F(QuadroE + "507001" + "00000001");

        if (rigoCod2 > impostalorda * .30)   // il rigo cod. 2 non può superare il 30% dell'imposta lorda
            rigoCod2 = impostalorda * .30f;

        mobili = Math.round(mobili * 0.20);        	
            
        return Math.round(borsa + rigoCod1 + rigoCod2 + mobili + 0);
    }

    //PL41 e PL131
    private float[] liquidaPL41_PL131_All(String colonna, boolean isSaldo)
    {
        String prospetto = (isSaldo) ? "PL" : "PR";
        float[] crediti = {0, 0};          
        float A = 0;         
        float K = 0;      			
		float creditoVenditaPrimaCasa = 0;
		float residuo = 0;
        
        String mod1 = "00000001";
        String QuadroG = (colonna.equals("001")) ? "GD" : "GC";
     
		// The credit is 001 plus 002 minus 003, and a negative result is treated as 0.
		float Credito = F(QuadroG + "001001" + mod1) + F(QuadroG + "001002" + mod1) - F(QuadroG + "001003" + mod1);		
		
		if (Credito < 0) Credito = 0;
		
		float rigo_16 = F(prospetto + "016" + colonna + mod1);

		float tot = 0;
		for (int c = 21; c <= 33; c++)
		{
			String riga = Util.formNum(3, c);
			tot += F(prospetto + riga + colonna + "00000001");
		}

		// The room left is the gross tax on line 016 minus lines 021-033. The credit is used up to
		// that room and the rest is carried. With room 500 and a credit of 800, 500 is used and
		// 300 is carried. With no room, the whole credit is carried.
		A = rigo_16 - tot;

		if (A <= 0)
		{
			// imposta non capiente: resta tutto il credito
			creditoVenditaPrimaCasa = 0;			
			residuo = Credito;
		}
		else
		{
			// vado a controllare il rigo k 
			K = A - Credito;
			
			if (K >= 0)  // il credito è interamente capiente
			{
				creditoVenditaPrimaCasa = Credito;					
				residuo = 0;
			}
			else // resta una parte del credito
			{
				creditoVenditaPrimaCasa = A;
				residuo = Credito - A;
			}
		}

		// Index 0 is the credit used, index 1 the credit carried.
		crediti[0] = creditoVenditaPrimaCasa;
		crediti[1] = residuo;  
		
		return crediti;
    }

    // ATTIVAZIONE ASSISTENZA
    // CREDITI ESTERO PL145, PL 146
    private void liquidaPLAssistenzaCreditiEsteri(String colonna)
    {
        String QuadroG = "";
        String RigoPL;
        String mod1 = "00000001";

        if (colonna.equals("001"))
        {
            QuadroG = "GD";
            RigoPL = "145";
        }
        else
        {
            QuadroG = "GC";
            RigoPL = "146";
        }

        int numMaxMod = dich.maxModuliDaQuadro(QuadroG);

        // The PL145 or PL146 fields are written only with a single G module and assistance on.
        // PL054 of the same column is added to fields 002 and 004.
        if (numMaxMod == 1 && d.getInf().ASSISTENZA)
        {
            inserisciCampo("PL" + RigoPL + "001" + mod1, F(QuadroG + "004" + "002" + mod1));
            inserisciCampo("PL" + RigoPL + "002" + mod1, F(QuadroG + "004" + "008" + mod1) + F("PL054" + colonna + mod1));
            inserisciCampo("PL" + RigoPL + "003" + mod1, F(QuadroG + "004" + "001" + mod1));
            inserisciCampo("PL" + RigoPL + "004" + mod1, F(QuadroG + "004" + "009" + mod1) + F("PL054" + colonna + mod1));
        }
    }

    // PL 43 (colonna 1)   PL 134 (colonna 2)
    private float[] liquidaPL43_PL134_All(String colonna, boolean isSaldo)
    {    	
        String prospetto = (isSaldo) ? "PL" : "PR";

        float[] crediti = {0, 0};
        float A = 0;
        float K = 0;
        float Credito_Capiente = 0, residuo = 0;     
        float Credito = 0;

        String mod1 = "00000001";
        int indmod;
        String modulo;

        String QuadroG = (colonna.equals("001")) ? "GD" : "GC";


        int numMaxMod = dich.maxModuliDaQuadro(QuadroG);
        for (indmod = 1; indmod<=numMaxMod; indmod++)
        {
            modulo = mod(indmod);
            // The credit is summed over all modules before the floor at 0, so a negative module
            // reduces positive ones.
            Credito += F(QuadroG + "003004" + modulo) + F(QuadroG + "003005" + modulo) - F(QuadroG + "003006" + modulo);
        }

        if (Credito < 0) Credito = 0;

        float rigo_lorda = F(prospetto + "016" + colonna + mod1);

        float tot = 0;
        for (int c = 21; c <= 33; c++)
        {
            String riga = Util.formNum(3, c);
            tot = tot + F(prospetto + riga + colonna + "00000001");
        }
        // Unlike the PL41/PL131 calculation, the room also subtracts lines 041 and 042.
        tot = tot + F(prospetto + "041" + colonna + "00000001") + F(prospetto + "042" + colonna + "00000001");

        A = rigo_lorda - tot;

        if (A <= 0)
        {
            // imposta non capiente: resta tutto il credito
            Credito_Capiente = 0;
            residuo = Credito;
        }
        else
        {
            // vado a controllare il rigo k 
            K = A - Credito;

            if (K >= 0)  // il credito è interamente capiente
            {
                Credito_Capiente = Credito;
                residuo = 0;
            }
            else // resta una parte del credito
            {
                Credito_Capiente = A;
                residuo = Credito - A;
            }
        }

        crediti[0] = Credito_Capiente;
        crediti[1] = residuo;

        return crediti;
    }

    /**
     * Returns {credit usable against remaining gross tax, credit carried forward}; the two always
     * add up to the clamped credit. Column "001" reads GD, any other column GC; isSaldo picks PL
     * over PR.
     */
    private float[] liquidaPL44_PL135_All(String colonna, boolean isSaldo) {

        String _prosp = isSaldo ? "PL" : "PR";
        float[] ret = { 0f, 0f };
        float A = 0f;
        float K = 0f;
        float Credito_Capiente = 0;
        float residuo = 0;
        float Credito = 0f;
        String mod1 = "00000001";
        String QuadroG = colonna.equals("001") ? "GD" : "GC";
        Credito = F(QuadroG + "008001" + mod1) + F(QuadroG + "008002" + mod1) - F(QuadroG + "008003" + mod1);
        // Clamping here keeps the residue non-negative in every branch below.
        if (Credito < 0)
            Credito = 0;
        // RIGO_16 : IMPOSTA LORDA
        float rigo_lorda = F(_prosp + "016" + colonna + mod1);
        float tot = 0f;
        for (int c = 21; c <= 33; c++) {
            String riga = Util.formNum(3, c);
            tot += F(_prosp + riga + colonna + "00000001");
        }
        tot += F(_prosp + "041" + colonna + "00000001") + F(_prosp + "042" + colonna + "00000001")
                + F(_prosp + "043" + colonna + "00000001");

        // Gross tax left after rows 021 to 033 and 041 to 043; the PL42 variant subtracts only up
        // to row 041.
        A = rigo_lorda - tot;
        if (A <= 0) {
            // non ho imposta lorda residua, riporto tutto il credito
            Credito_Capiente = 0;
            residuo = Credito;
        }
        else {
            // Example: A = 100 and credit 150 give 100 usable and 50 carried; credit 60 gives 60
            // usable and nothing carried.
            K = A - Credito;
            if (K >= 0) {
                // ho imposta lorda residua, sufficente a coprire il credito, utilizzo
                // tutto il credito
                Credito_Capiente = Credito;
                residuo = 0;
            }
            else {
                // ho imposta lorda residua, ma non sufficente a coprire il credito
                Credito_Capiente = A;
                residuo = Credito - A;
            }
        }

        ret[0] = Credito_Capiente;
        ret[1] = residuo;
        return ret;
    }

    /***************************************************************************
     * LIQUIDA PS42 E RIPORTO CREDITO AL PL132 *
     ***************************************************************************/
    private float[] liquidaPL42_PL132_All(String colonna, boolean isSaldo) {
        float[] ret = { 0f, 0f };
        float A = 0f;
        float Z = 0f;
        float creditoIncrementoOccupazione = 0;
        float residuo = 0;
        String mod1 = "00000001";
        String _prosp = isSaldo ? "PL" : "PR";
        String QuadroG = colonna.equals("001") ? "GD" : "GC";

        // CREDITO INCREMENTO OCCUPAZIONALE TOTALE
        float Credito = F(QuadroG + "007001" + mod1) - F(QuadroG + "007002" + "00000001");
        if (Credito < 0)
            Credito = 0;
        // RIGO_16 : IMPOSTA LORDA
        float rigo_16 = F(_prosp + "016" + colonna + mod1);
        float tot = 0f;
        for (int c = 21; c <= 33; c++) {
            String riga = Util.formNum(3, c);
            tot += F(_prosp + riga + colonna + "00000001");
        }
        tot += F(_prosp + "041" + colonna + "00000001");

        A = rigo_16 - tot;
        if (A <= 0) {
            // non ho imposta lorda residua, riporto tutto il credito
            creditoIncrementoOccupazione = 0;
            residuo = Credito;
        }
        else {
            Z = A - Credito;
            if (Z >= 0) {
                // ho imposta lorda residua, sufficente a coprire il credito, utilizzo
                // tutto il credito
                creditoIncrementoOccupazione = Credito;
                residuo = 0;
            }
            else {
                // ho imposta lorda residua, ma non sufficente a coprire il credito
                creditoIncrementoOccupazione = A;
                residuo = Credito - A;
            }
        }

        ret[0] = creditoIncrementoOccupazione;
        ret[1] = residuo;
        return ret;
    }

    /***************************************************************************
     * CREDITO PER LE IMPOSTE DOVUTE ALL'ESTERO -PL54- 130 - 131 (CF) *
     ***************************************************************************/
    private int liquidaPL54(String colonna) {
        float comodo = 0f;
        float tolleranza = 0f;
        float totaleCredito = 0f;
        int numMaxMod = 1;
        int rc = 0;

        String quadroG = null;
        String quadroCrediti = null;
        if (colonna.equals("001")) {
            quadroG = "GD";
            quadroCrediti = "XR";
        }
        else {
            quadroG = "GC";
            quadroCrediti = "YR";
        }

        float totImpostaEstera = 0;
        numMaxMod = dich.maxModuliDaQuadro(quadroG);

        // The section is built and liquidated only when the assistance flag is set; the checks
        // below run either way.
        if (d.getInf().ASSISTENZA) {
            Sezione sezione = new SezioneRedditiEsteri(d, doc, quadroG, numMaxMod, 4, 4, "73013_SezioneRedditiEsteri",
                    D("PL011" + colonna + "00000001"),
                    D("PL016" + colonna + "00000001"), D("PL051" + colonna + "00000001"), aliquote);
            sezione.liquida();
        }

        for (int indmod = 1; indmod <= numMaxMod; indmod++) {
            String mioModello = Util.formNum(8, indmod);
            if (dich.esisteQuadroRigaModello(quadroG, "004", mioModello) == true) {
                tolleranza++;
            }

            // Column 004 of row 004 is added for every module, whether or not the row exists.
            totImpostaEstera += F(quadroG + "004004" + mioModello);
        }

        // eseguo la liquidazione per controlli
        for (int indriga = 1; indriga <= 99; indriga++) {
            String riga = Util.formNum(3, indriga);
            // Negative differences are clamped to zero so a row never lowers the total.
            comodo = F(quadroCrediti + riga + "003" + "00000001") - F(quadroCrediti + riga + "004" + "00000001");
            if (comodo < 0)
                comodo = 0;

            // Example: column 002 = 80, column 003 = 100, column 004 = 30 gives min(80, 70) = 70,
            // and column 006 is written as 100.
            comodo = Math.min(F(quadroCrediti + riga + "002" + "00000001"), comodo);
            totaleCredito += comodo;

            inserisciCampo(quadroCrediti + riga + "006" + "00000001",
                    comodo + F(quadroCrediti + riga + "004" + "00000001"));
        }

        inserisciCampo("PL054" + colonna + "00000001", totaleCredito);
        // The tolerance is one unit per module that has row 004, plus one: with three such modules
        // the gap must exceed 4 before 1018 is raised.
        if (Math.abs(F("PL054" + colonna + "00000001") - totaleCredito) > tolleranza + 1) {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                    "PL054" + colonna + "00000001", F("PL054" + colonna + "00000001"), totaleCredito);

        }

        // Severity 16 is passed directly here rather than codGravConferma; the credit may exceed
        // the summed foreign tax by one unit.
        if (F("PL054" + colonna + "00000001") > totImpostaEstera + 1) {
            rc = d.DIA(rc, 16, codFiscDichiarante, "1027",
                    "PL054" + colonna + "00000001", F("PL054" + colonna + "00000001"), totImpostaEstera);
        }

        return rc;
    }

    /***************************************************************************
     * RIDETERMINAZIONE ACCONTO DI IRPEF -PL56-*
     ***************************************************************************/
    private float liquidaPL56(String colonna) {
        int numMaxMod = 0;

        String quadroC = null;
        String quadroD = null;
        String quadroF = null;

        if (colonna.equals("001")) {
            quadroC = "CD";
            quadroD = "DD";
            quadroF = "FD";
        }
        else {
            quadroC = "CC";
            quadroD = "DC";
            quadroF = "FC";
        }
        numMaxMod = dich.maxModuliDaQuadro(quadroD);
        numMaxMod = Util.aggRc(numMaxMod, dich.maxModuliDaQuadro(quadroF));

        // The total starts from the sports-activity withholdings, not from zero.
        float ritenute = datiAttivitaSportive.calcRitenuteATitoloAcconto(quadroD);

        for (int indmod = 1; indmod <= numMaxMod; indmod++) {
            String modello = Util.formNum(8, indmod);
            // RITENUTE PER AFFITTO DI TERRENI A TITOLO DI ACCONTO
            for (int indriga = 1; indriga <= 3; indriga++) {
                String riga = Util.formNum(3, indriga);
                ritenute += F(quadroD + riga + "004" + modello);
            }

            // ALTRI REDDITI INFERIORI AL MINIMO
            if (F(quadroD + "004001" + modello) != 7) {
                ritenute += F(quadroD + "004004" + modello);
            }

            // RITENUTE ONERATE
            ritenute += F(quadroD + "005004" + modello);

            // RITENUTE DIRIGENTI DI AZIENDA
            if (F(quadroD + "006002" + modello) == 1) {
                ritenute += F(quadroD + "006007" + modello);
            }

            if (F(quadroD + "007002" + modello) == 1) {
                ritenute += F(quadroD + "007007" + modello);
            }

            // COMPENSI LSU E SIMILI
            ritenute += F(quadroF + "013002" + modello);
        }

        // COMPENSI LSU E SIMILI
        boolean lsuConcorre = datiProspetto.lsuConcorre(colonna, datiQuadroC.calcTotaleRedditiLsu(quadroC));
        if (lsuConcorre == true) {
            ritenute += F(quadroF + "002006" + "00000001");
        }

        // RISCOSSIONI
        ritenute += F(quadroC + "009001" + "00000001") + F(quadroF + "002001" + "00000001");

        // INDENNITA DI MENSA E DI TRASPORTO
        ritenute += datiLavoroStraordinario.calcolaRitenute(quadroC);

        return ritenute;
    }

    private int liquidaPL_Crediti_Esteri(String colonna) {
        int rc = 0;

        // Checks run in the order year, state, total; aggRc merges each return code into rc.
        rc = Util.aggRc(rc, liquidaPL_Crediti_Esteri_Anno(colonna));
        rc = Util.aggRc(rc, liquidaPL_Crediti_Esteri_Stato(colonna));

        rc = Util.aggRc(rc, liquidaPL_Crediti_Esteri_Totale(colonna));

        return rc;
    }

    private int liquidaPL_Crediti_Esteri_Anno(String colonna) {

        String mod1 = mod(1);
        int numMaxMod = 1;
        int rc = 0;
        String rigoDic = null;
        String quadroCrediti = null;

        if (colonna.equals("001")) {
            // Row 145 of PL pairs with column 001 and quadro XR, row 146 with any other column and
            // YR.
            rigoDic = "145";
            quadroCrediti = "XR";
        }
        else {
            rigoDic = "146";
            quadroCrediti = "YR";
        }
        numMaxMod = dich.maxModuliDaQuadro("PL");

        // Only row 001 gates the pass; once it holds a code all 99 rows are scanned, and empty
        // rows are skipped by the inner test.
        if (F(
                quadroCrediti + "001" + "001" + mod1) != 0) {

            for (int indriga = 1; indriga <= 99; indriga++) {
                String riga = Util.formNum(3, indriga);

                boolean trovato = false;
                if (F(
                        quadroCrediti + riga + "001" + mod1) != 0) {
                    for (int indmod = 1; indmod <= numMaxMod; indmod++) {
                        String modello = Util.formNum(8, indmod);

                        if (F(
                                quadroCrediti + riga + "001" + mod1) != 0
                                        && F(quadroCrediti + riga + "001" + mod1) == F(
                                                "PL" + rigoDic + "001" + modello)) {
                            trovato = true;
                            // The allowed gap here is the row's own column 005, not a fixed unit.
                            if (Math.abs(F(quadroCrediti + riga + "006" + mod1)
                                    - F("PL" + rigoDic + "002" + modello)) > F(quadroCrediti + riga + "005" + mod1)) {
                                rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                                        "PL" + rigoDic + "002" + modello,
                                        F("PL" + rigoDic + "002" + modello),
                                        F(quadroCrediti + riga + "005" + mod1));
                            }
                        }
                    }
                }
            }
        }

        // This pass runs even when the guard above is false, so with no credit rows every nonzero
        // PL code raises 2024.
        for (int indmod = 1; indmod <= numMaxMod; indmod++) {
            String modello = Util.formNum(8, indmod);

            boolean trovato = false;
            if (F("PL" + rigoDic + "001" + modello) != 0) {
                for (int indriga = 1; indriga <= 99 && trovato == false; indriga++) {
                    String riga = Util.formNum(3, indriga);
                    if (F("PL" + rigoDic + "001" + modello) == F(
                            quadroCrediti + riga + "001" + mod1)) { // controllo il codice dich pagato
                        trovato = true;
                    }
                }

                if (!trovato) {
                    rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2024",
                            "PL" + rigoDic + "001" + modello,
                            F("PL" + rigoDic + "001" + modello), "");
                }
            }
        }
        return rc;
    }

    private int liquidaPL_Crediti_Esteri_Stato(String colonna) {
        String mod1 = mod(1);
        int numMaxMod = 1;
        int rc = 0;
        String rigoDic = null;
        String quadroCrediti = null;

        if (colonna.equals("001")) {
            // Same row choice as the year check, but against the state quadri XE and YE.
            rigoDic = "145";
            quadroCrediti = "XE";
        }
        else {
            rigoDic = "146";
            quadroCrediti = "YE";
        }

        numMaxMod = dich.maxModuliDaQuadro("PL");

        if (F(
                quadroCrediti + "001" + "001" + mod1) != 0) {
            for (int indriga = 1; indriga <= 99; indriga++) {
                String riga = Util.formNum(3, indriga);
                boolean trovato = false;
                if (F(
                        quadroCrediti + riga + "001" + mod1) != 0) {
                    for (int indmod = 1; indmod <= numMaxMod; indmod++) {
                        String modello = Util.formNum(8, indmod);
                        for (int indcol = 3; indcol <= 5; indcol++) {

                            // Columns 003 and 005 hold a state and the next column holds its
                            // credit, so column 004 is never read as a state.
                            if (indcol != 4) {
                                String colonnaStato = Util.formNum(3, indcol);
                                String colonnaCredito = Util.formNum(3, indcol + 1);

                                if (F(
                                        quadroCrediti + riga + "001" + mod1) != 0
                                                && F(quadroCrediti + riga + "001" + mod1) == F(
                                                        "PL" + rigoDic + "001" + modello)
                                                && F(
                                                        quadroCrediti + riga + "002" + mod1) == F(
                                                                "PL" + rigoDic + colonnaStato
                                                                        + modello)) {
                                    // trovato is reset per credit row but kept across modules and
                                    // both state columns, so a second PL match for the same code
                                    // and state raises 2025.
                                    if (trovato == true) {
                                        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2025",
                                                "PL" + rigoDic + colonnaStato + modello,
                                                F("PL" + rigoDic + colonnaStato + modello), "");
                                    }
                                    trovato = true;

                                    float limite = F(quadroCrediti + riga + "003" + mod1)
                                            + F(quadroCrediti + riga + "004" + mod1);

                                    // The PL credit may exceed columns 003 plus 004 of the row by
                                    // at most one unit: with 60 and 20 the limit is 80, so 81
                                    // passes and 81.5 raises 1018.
                                    if (F("PL" + rigoDic + colonnaCredito + modello) > limite + 1) {
                                        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                                                "PL" + rigoDic + colonnaCredito + modello,
                                                F("PL" + rigoDic + colonnaCredito + modello), limite);
                                    }

                                }
                            } // if indcol=4
                        } // for colonna stato
                    }
                }
            } // for riga
        }

        // Controllo se TUTTI gli stati richiesti in PL sono stati dichiarati
        for (int indmod = 1; indmod <= numMaxMod; indmod++) {
            String modello = Util.formNum(8, indmod);

            boolean trovato = false;
            for (int indcol = 3; indcol <= 5; indcol++) {
                if (indcol != 4) {
                    String colonnaStato = Util.formNum(3, indcol);

                    if (F("PL" + rigoDic + colonnaStato + modello) != 0) {
                        // Reset per state column, so each nonzero state must find its own row with
                        // the same code and state, else 2026.
                        trovato = false;
                        for (int indriga = 1; indriga <= 99 && trovato == false; indriga++) {
                            String riga = Util.formNum(3, indriga);
                            if (F("PL" + rigoDic + "001" + modello) == F(
                                    quadroCrediti + riga + "001" + mod1) // controllo il codice dich pagato
                                    && F("PL" + rigoDic + colonnaStato
                                            + modello) == F(
                                                    quadroCrediti + riga + "002" + mod1)) {
                                trovato = true;
                            }
                        }
                        if (!trovato) {
                            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2026",
                                    "PL" + rigoDic + colonnaStato + modello,
                                    F("PL" + rigoDic + colonnaStato + modello), "");
                        }
                    }
                }
            }
        }
        return rc;
    }

	/**
	 * "001" selects line 145 with tables XR and XE; any other value selects line 146 with YR and
	 * YE. Only rows 001 to 099 of module 1 of the credit tables are read, while the PL side is
	 * summed over every PL module.
	 */
	private int liquidaPL_Crediti_Esteri_Totale(String colonna)
	{
		int numMaxMod=0;  
		int rc=0;
		String riga1;
		int indrigaTab1;
		String rigoDic, quadroCrediti, SecondaTabCrediti;
		String mod1, modello;

// Mod. n. 1
		mod1 = mod(1);
		

		if (colonna.equals("001"))
		{
			rigoDic        = "145";
			quadroCrediti  = "XR";
			SecondaTabCrediti = "XE";
		}
		else
		{
			rigoDic       = "146";
			quadroCrediti = "YR";
			SecondaTabCrediti = "YE";
		}
		numMaxMod = dich.maxModuliDaQuadro("PL");

		riga1 = "";
		String riga2;
		int indrigaTab2;
		float Totalone, dichiarato; 

		String DGN;
		
		// Prendiamo le righe del 1° quadro crediti esteri e verifichiamo se nel 2° esistono importi 
		// che derivavano da altri modelli, non ancora indicati nel 1° 
		for (indrigaTab1=1; indrigaTab1<=99; indrigaTab1++)
		{
			// Si prendono tutte le righe
			riga1 = Util.formNum(3, indrigaTab1);
			
			// A row whose code in column 001 is zero is treated as empty and skipped, so it yields
			// no total and no diagnostic.
			if (F(quadroCrediti + riga1 + "001" + mod1) != 0.0f)
			{
				// Il totale è costituito dal 1° quadro crediti.
				Totalone = F(quadroCrediti + riga1 + "006" + mod1) - F(quadroCrediti + riga1 + "004" + mod1);
				
				// The floor is applied before the second table is added, so a negative first-table
				// difference cannot offset it. For example, 006 = 100 and 004 = 150 give 0, and
				// adding an XE 004 of 40 gives 40, not -10.
				if (Totalone < 0.0f)
				{
					Totalone = 0.0f;
				}
				
				// Si aggiungono gli importi del 2° quadro con lo stesso codice
				for (indrigaTab2=1; indrigaTab2<=99; indrigaTab2++)
				{
					riga2 = Util.formNum(3, indrigaTab2);
					// Codes are matched by exact float equality, which holds because they are
					// whole numbers. Every second-table row with the same code adds its column
					// 004.
					if (F(quadroCrediti + riga1   + "001" + mod1) ==	
						F(SecondaTabCrediti + riga2  + "001" + mod1))
					{
						Totalone += F(SecondaTabCrediti + riga2 + "004" + mod1);
					}
				}

				dichiarato = 0.0f;		
				for (int indmod=1; indmod<=numMaxMod; indmod++)
				{
					// Module numbers are eight-digit suffixes of the key: 1 becomes 00000001.
					modello = Util.formNum(8, indmod);
					if (F(quadroCrediti + riga1 + "001" + mod1) != 0.0f)
					{
				   
						if (F(quadroCrediti + riga1 + "001" + mod1)==F("PL" + rigoDic + "001" + modello)) 
						{
								dichiarato =dichiarato+ F("PL" + rigoDic + "004" + modello)+F("PL" + rigoDic + "006" + modello);			
						}
					}			
				}
				
				// Scegliamo il Diagnostico
				DGN = "";
				// Maps the credit code to its diagnostic. Any code not listed here falls through
				// to 2033.
				if (F(quadroCrediti + riga1 + "001" + mod1) == 2006.0f) {
					DGN = "2027";
				}
				else if (F(quadroCrediti + riga1 + "001" + mod1) == 2001.0f) {
					DGN = "2028";
				}
				else if (F(quadroCrediti + riga1 + "001" + mod1) == 2002.0f) {
					DGN = "2029";
				}
				else if (F(quadroCrediti + riga1 + "001" + mod1) == 2003.0f) {
					DGN = "2030";
				}
				else if (F(quadroCrediti + riga1 + "001" + mod1) == 2004.0f) {
					DGN = "2031";
				}
				else if (F(quadroCrediti + riga1 + "001" + mod1) == 2005.0f) {
					DGN = "2032";
				}
				else if (F(quadroCrediti + riga1 + "001" + mod1) == 2007.0f) {
					DGN = "2034";
				}
				else if (F(quadroCrediti + riga1 + "001" + mod1) == 2008.0f) {
					DGN = "2035";
				}
				else if (F(quadroCrediti + riga1 + "001" + mod1) == 2009.0f) {
					DGN = "2618";
				}
				else if (F(quadroCrediti + riga1 + "001" + mod1) == 2010.0f) {
					DGN = "2619";
				}
				else if (F(quadroCrediti + riga1 + "001" + mod1) == 2011.0f) {
					DGN = "2620";
				}
				else if (F(quadroCrediti + riga1 + "001" + mod1) == 2012.0f) {
					DGN = "2642";
				}
				else if (F(quadroCrediti + riga1 + "001" + mod1) == 2013.0f) {
					DGN = "2643";
				}
				else DGN = "2033";

				// Differences of up to 3 in either direction are tolerated. A total of 100 against
				// 103 passes; 100 against 103.5 is reported.
				if (Math.abs(Totalone-dichiarato)>3.0f)
					rc = d.DIA(rc,codGravConferma,codFiscDichiarante, DGN,"PL" + rigoDic + "001",dichiarato,Totalone);
			
			}			
		}
		return(rc);
	}

	private int liquidaPLEsclusione()
	{
		int   rc= 0;
		// The size of 140 makes indexes 79 to 86 and 134 to 139 valid. The range string passed
		// below names the same indexes, so adding a flag means changing both.
		int[] flagEsclusione = new int[140];  // ("79-86,134-139,"			
		// Dichiarante
		flagEsclusione[79] =(int)varGlob.ricavaImporto("RecBDic");
		flagEsclusione[80] =(int) varGlob.ricavaImporto("RecBSost");
		flagEsclusione[81] =(int)  varGlob.ricavaImporto("RecBTutore");
		flagEsclusione[82] =(int)  varGlob.ricavaImporto("AD");		
		flagEsclusione[83] =(int)  varGlob.ricavaImporto("BD");
		flagEsclusione[84] =(int)  varGlob.ricavaImporto("CD");
		flagEsclusione[85] =(int)  varGlob.ricavaImporto("DD");
		flagEsclusione[86] =(int)  varGlob.ricavaImporto("FD");
		// Coniuge		
		flagEsclusione[134] =(int)varGlob.ricavaImporto("RecBCon");
		flagEsclusione[135] =(int)varGlob.ricavaImporto("AC");			
		flagEsclusione[136] =(int)varGlob.ricavaImporto("BC");
		flagEsclusione[137] =(int)varGlob.ricavaImporto("CC");
		flagEsclusione[138] =(int)varGlob.ricavaImporto("DC");
		flagEsclusione[139] =(int)varGlob.ricavaImporto("FC");
		rc=Util.aggRc(rc,controlloCodiciEclusione(rc,flagEsclusione,"79-86,134-139,"));
		return(rc);		
	}

	/**
	 * Questo metodo quantifica l'imposta dovuta a titolo di acconto sui redditi soggetti a tassazione
	 * separata.
	 * Con col 6 restituisce l'acconto se non supera 12, con col 7 se supera 12, altrimenti 0.
	 */
	private long liquidaPLTassSeparata(int col, int indCol)
	{
	int indmod,
		numMaxMod;
	String quadro,mioModello;
	long longAccontoDovuto;
	float comodo,accontoDovuto,redditoTemp;
		boolean tassazioneSep;
		
		accontoDovuto=(float)0.0;
		comodo=(float)0.0;
		
		// indCol 1 selects DD; any other value selects DC.
		if (indCol==1 )
			quadro = "DD";
		else
			quadro = "DC";
		
		numMaxMod = dich.maxModuliDaQuadro(quadro);

		for (indmod=1; indmod<=numMaxMod; indmod++)
		{
			mioModello = Util.formNum(8, indmod);	
			
			if ( dich.esisteQuadroRigaModello(quadro+"006"+mioModello) )
			{
				// A row with a nonzero column 007 adds nothing to the advance.
				if (F(quadro+"006007"+mioModello)==0.0)
				{
					comodo=(float)0.0;	
					redditoTemp=F(quadro+"006004"+mioModello);
					tassazioneSep=false;
					if (B(quadro+"006001"+mioModello,"1-9,11,12,") )  
					{
						tassazioneSep=true;
					}
					// Code 10 counts only when column 002 is zero. Codes 1 to 9, 11 and 12 count
					// regardless of column 002.
					if (F(quadro+"006001"+mioModello)==10.0  && 
							F(quadro+"006002"+mioModello)==0.0)   
					
					{
						tassazioneSep=true;
					}

					

					if (tassazioneSep )
					{
						if (B(quadro+"006001"+mioModello,"1,2,3,4,5,6,7,10,11,12,"))  
						{
							comodo=redditoTemp-F(quadro+"006006"+mioModello);
						}	
						else
							if (F(quadro+"006001"+mioModello)==8.0)  
							{
								// Code 8 removes 25 percent of income before column 006 is
								// deducted. For example, 1000 with 006 = 100 gives 1000 - 250 -
								// 100 = 650, and 20 percent of that is 130.
								comodo=redditoTemp-(redditoTemp*.25f)-F(quadro+"006006"+mioModello);
							}
							else if (F(quadro+"006001"+mioModello)==9.0)
								{
									comodo=redditoTemp-(redditoTemp*.15f)-F(quadro+"006006"+mioModello);
								}
							
					}
					// Floored before the 20 percent rate, so a row where deductions exceed income
					// cannot lower the total. Rows that do not qualify leave comodo at 0.
					if (comodo<0.0)
						comodo=(float)0.0;
					comodo=comodo*.20f;
					accontoDovuto+=comodo;	
				}
			}
			if ( dich.esisteQuadroRigaModello(quadro+"007"+mioModello)  )
			{
				if (F(quadro+"007007"+mioModello)==0.0)
				{
					comodo=(float)0.0;	
					redditoTemp=F(quadro+"007004"+mioModello);
					tassazioneSep=false;
					if (B(quadro+"007001"+mioModello,"1-8,")  )
					{
						if (F(quadro+"007002"+mioModello)==0.0)
							tassazioneSep=true;							
					}

					
					
					// Line 007 rows add 20 percent of column 004 with no deduction and no floor.
					if (tassazioneSep ) 
						accontoDovuto+=(redditoTemp*.20);
					
				}
			}
		}
	
		// Rounds half up: 12.4 becomes 12 and 12.5 becomes 13.
		longAccontoDovuto=Math.round(accontoDovuto);

		
		// col 6 keeps results from 0 to 12, and col 7 keeps results above 12. Any other col always
		// returns 0, so the two columns are never both nonzero.
		if (col==6)                
		{
			if (longAccontoDovuto<0)
				longAccontoDovuto=0;
			else if (longAccontoDovuto>12)
					longAccontoDovuto=0;
		}
		else if (col==7)
		{
			if (longAccontoDovuto>12)
			{
			}
			else
				longAccontoDovuto=0;
		}
		else
		{
			longAccontoDovuto=0;
		}

		
		return(longAccontoDovuto);
	}

	/**
	 * Controlli sul record M (quadro <b>FM</b>): in presenza del quadro si eseguono tutti i controlli,
	 * senza il quadro solo alcuni.
	 */
	private int liquidaRecordM(int rc)
	{

		String cf_dic;
		String quadro;
		long comodo;
		int CODGRAV16;
		boolean controllo,presenteQuadroM,isAssenteRecM,isIntegrativaTipo1;
		long saldoContabileDichiarante, saldoContabileConiuge, saldoComplessivo;
		long DetrazioniFamiliari, eccedenze;
		int i;
		long rimborsato,trattenuto, eccedenzaDic, eccedenzaCalc;
		int[] righeEccedenze;

		String riga,codiceSostituto;

		int soggettoAssistenza;

		// Carica la tabella dei sostituti se non ancora caricata
		if (tabellaSostituti == null && getTipoFornitore() != 1) 
		{
			caricaTabellaSostituti();					
		}

		
		CODGRAV16=16;
		quadro="FM";


		presenteQuadroM = dich.esisteQuadro(quadro);
		isAssenteRecM = BS("Flag assenza record M mod. 730-4 per assenza di importi da conguagliare a cura del sostituto di imposta").equals("1");
		isIntegrativaTipo1 = BS("Casella mod. 730 integrativo").equals("1");
		cf_dic = BS("Codice fiscale del soggetto dichiarante");

		
		
		// secondo acconto irpef
		long secondoAcconto= L("PL09500700000001") + L("PL10100700000001") + L("PL11500700000001") +
						   L("PL12100700000001");

		// Codice fiscale sostituto
		codiceSostituto=BS("Codice fiscale del sostituto");

		// Codice sede
		BS("Codice Sede");

		// Soggetto prestatore assistenza
		soggettoAssistenza=BI("Soggetto che ha prestato l'assistenza fiscale");

		// Only the first matching branch runs. Field 146 "A" or field 147 equal to 1 with FM
		// present gives 2657. An assistance subject of 0 gives only 1016.
		if ( (BS(146).equals("A") || BI(147)==1)  && presenteQuadroM)  
		{
			rc=d.DIA(rc,CODGRAV16,cf_dic,"2657","","","");
		}
		else if (soggettoAssistenza==1 && presenteQuadroM)
			  {
				rc=d.DIA(rc,CODGRAV16,cf_dic,"2651","","","");	
			  }
			  else if( soggettoAssistenza==0 )
				   {
					 rc=d.DIA(rc,CODGRAV16,cf_dic,"1016","XXX99",soggettoAssistenza,"");
				   }
				   else // Tutte le altre condizioni
				   {
					// DICHIARANTE
					saldoContabileDichiarante=L("PL09100500000001")+L("PL09200500000001") +
											  L("PL09300500000001") -
											  L("PL09100700000001") - 
											  L("PL09200700000001") - 
											  L("PL09300700000001") - 
											  L("PL09400700000001") - 
											  L("PL09600700000001") - 
											  L("PL09700700000001") - 
											  L("PL09800700000001") + 
											  L("PL09900500000001") -
											  L("PL09900700000001") -
											  L("PL10000700000001") - 
											  L("PL10200700000001") ;
					
				
				//	CONIUGE
					saldoContabileConiuge=L("PL11100500000001")+L("PL11200500000001") +
										  L("PL11300500000001") -
										  L("PL11100700000001") - 
										  L("PL11200700000001") - 
										  L("PL11300700000001") - 
										  L("PL11400700000001") - 
										  L("PL11600700000001") - 
										  L("PL11700700000001") -
										  L("PL11800700000001") + 
										  L("PL11900500000001") - 
										  L("PL11900700000001") -
										  L("PL12000700000001") - 
										  L("PL12200700000001") ;
					
					
					// A positive balance counts as refunded and a negative one as withheld. A zero
					// balance leaves both at 0.
					saldoComplessivo=saldoContabileDichiarante+saldoContabileConiuge;
					
					if (saldoComplessivo>0 )
					{
						rimborsato=saldoComplessivo; 
						trattenuto=0; 
					}
					else
					{
						rimborsato=0; 
						trattenuto=Math.abs(saldoComplessivo); 
					}
					
					
					/*
					 * Verifichiamo se nelle righe ci sono detrazioni
					 * per familiari a carico.
					 */
					DetrazioniFamiliari=0;
					// Covers rows 021 to 024; the bound 25 is excluded.
					for (i=21;i<25;i++)
					{
						riga = Util.formNum(3,i);
						DetrazioniFamiliari += L("PL"+ riga +"001" + "00000001") + L("PL"+ riga +"002" + "00000001");
					}
						
					// Righe delle eccedenze
					righeEccedenze = new int[] { 58, 74, 77, 82 };

					eccedenze=0;
					for (i=0;i<righeEccedenze.length;i++)
					{
						riga = Util.formNum(3,righeEccedenze[i]);
						eccedenze += L("PL"+ riga +"001" + "00000001") + L("PL"+ riga +"002" + "00000001");

					}

					// Controlli basati su detrazioni per familiari a carico, eccedenze e risultato contabile complessivo
					controllo=false;
					// The thresholds are strict: an amount of exactly 4000 does not trigger the
					// check.
					if (   (  rimborsato>4000 || L("PL16300100000001")>4000 || L("PL16400200000001")>4000   ) && 
						 (DetrazioniFamiliari>0 || eccedenze>0)  )
						controllo=true;
						
						
						
					// Each diagnostic in this block returns at once, so none of the later checks
					// run for the same return.
					if(controllo==true)
					{
						if (presenteQuadroM==true && isIntegrativaTipo1) 
						{
							rc=d.DIA(rc,CODGRAV16,cf_dic,"2658","","","");
							return(rc);
						}
						else
						if (presenteQuadroM==true &&
							(L("PL16100200000001")==0 || secondoAcconto==0) ) 
						{
							rc=d.DIA(rc,CODGRAV16,cf_dic,"2658","","","");
							return(rc);
							
						}
						else
						{
							// Si verifica il risultato contabile.
							eccedenzaDic=L("PL16100200000001")-L("PL16400200000001");
							if (eccedenzaDic<0)
								eccedenzaDic=0;
								
							// Both excesses are floored at 0. A zero in either counts as having no
							// excess.
							eccedenzaCalc=secondoAcconto-rimborsato;							
							if (eccedenzaCalc<0)
								eccedenzaCalc=0;


							if ( presenteQuadroM && (eccedenzaDic==0 || eccedenzaCalc==0) )
							{
								// Di una ipotetica eccedenza di sostituto non v`e traccia
								rc=d.DIA(rc,CODGRAV16,cf_dic,"2658","","","");
								return(rc);
							}
							else
							{
								// The fiscal code is trimmed before lookup. If the table is null,
								// this block is skipped entirely.
								if (tabellaSostituti != null && tabellaSostituti.esisteCodice(codiceSostituto.trim()) )
								{
									// Sostituto presente in tabella
									if (	soggettoAssistenza!=1 &&
											!BS(146).equals("A") &&
											(eccedenzaDic>0 || eccedenzaCalc>0)
										)
									{
										if (!presenteQuadroM)
										{
											rc=d.DIA(rc,CODGRAV16,cf_dic,"2650","","","");
											return(rc);
										}
										else
										{
										
										comodo=L("FM00110100000001") + L("FM00112400000001");
										
										// Le eccedenze dichiarata e calcolata devono coincidere con l'importo del quadro M
										if ((eccedenzaDic!=comodo || eccedenzaCalc!=comodo  ))
										{
											rc=d.DIA(rc,CODGRAV16,cf_dic,"2659","",comodo,"");
											return(rc);
										}
										}
									}														

								}	
							}
						}
						
					

					}
	
					
					if (soggettoAssistenza==1)  
					{
						if (presenteQuadroM)
						{
							rc=d.DIA(rc,CODGRAV16,cf_dic,"2651","","","");	
							return(rc);
						}
						else if (isAssenteRecM)
						{
								// Il flag assenza record M e' impostato
								rc=d.DIA(rc,CODGRAV16,cf_dic,"2655","","","");
								return(rc);
						}	
					}
					else
					{
						// Sostituto di imposta

						if ( tabellaSostituti == null || !tabellaSostituti.esisteCodice(codiceSostituto.trim()) ||controllo==true )
						{
							// Tabella sostituti assente oppure sostituto non presente in tabella oppure 
							// controllo gia' eseguito sopra
							
							if ((presenteQuadroM || isAssenteRecM) && controllo==false)  
							{
								rc=d.DIA(rc,CODGRAV16,cf_dic,"2664","","","");
							}
							return(rc);

						}
						else
						{
							// Il sostituto e' presente in tabella
							
							boolean presenzaEsitiContabili=sonoPresentiEsiti();
							
							// 2653 se presente esito senza record M e NON integrativa
							// 2656 se NON presente esito con record M e NON integrativa
							if (!isIntegrativaTipo1)
							{
								if (!presenteQuadroM && presenzaEsitiContabili)
								{
										rc=d.DIA(rc,CODGRAV16,cf_dic,"2653","","","");										
										return(rc);
									 
								}
								else if (	presenteQuadroM && !presenzaEsitiContabili )
								{												
									 // Presente record M ma senza esiti contabili
									rc=d.DIA(rc,CODGRAV16,cf_dic,"2656","","","");
									return(rc);
									
								}
							}						
							
							// 2654 - Assente record M
							 if (!presenteQuadroM && !isAssenteRecM)
							 {
								 rc=d.DIA(rc,CODGRAV16,cf_dic,"2654","","","");
								 return(rc);
							 }

						} // Sostituto presente in tabella
					}
					// Reached only when no earlier branch has returned.
					if (presenteQuadroM)
					{
						if (!isIntegrativaTipo1)
						{
							// NON integrativo
							if (esistonoCampiIntegrativi())
								rc=d.DIA(rc,CODGRAV16,cf_dic,"2690","","","");
						}
						else
						{
							if (esistonoCampiOrdinari())
								rc=d.DIA(rc,CODGRAV16,cf_dic,"2691","","","");
								
						}
						
						d.azzeraRC();
						RecordM rm = new RecordM(d,new ContenutoDocumento(recordB,dich));
						rm.liquida();
						rc=Util.aggRc(rc,d.restituisciRC());
						
					}
				
				
				}// Soggetto  diverso da 0 e da 1

		return(rc);
	}

	/**
	 * The length test uses the trimmed code, but the search uses the untrimmed one. " AB1" passes
	 * the length test, yet it only matches a description that contains the leading space.
	 */
	private boolean esisteSede(String codiceSede, String descrizione)
	{
		// Il codice sede deve avere 3 caratteri ed essere contenuto nella descrizione
		if (codiceSede.trim().length()!=3)
		{
			return(false);
		}
		else	
		if (descrizione.indexOf(codiceSede)>=0)
		{
			return(true);
		}
		return(false);
	}

	/*
	 * Controlli sul record A: se i campi 11 o 12 sono valorizzati la fornitura
	 * non e' corretta e si restituisce il diagnostico 1047.
	 */
	public int liquidaTRecA() 
	{
		String cfRecA;
		int rc,CODGRAV24;
			
		rc=0;
		
		CODGRAV24=24;
			
		// Codice fiscale del fornitore oppure fittizio
		if (d.getInf().currentSystem==2)
		{
			cfRecA =getCodFiscFornitore();
		}
		else
		{
			cfRecA="AAAAAAAAAAAAAAAA";
		}
		
			if (AI(11)!=0 || AI(12)!=0)				
			{
				// Only ever set to false here, never back to true.
				MainGen.fornituraCorretta=false;				
				rc=d.DIA(rc,CODGRAV24,cfRecA,"1047","XXA","","");
			}

			return(rc);
	}	

	/**
	 * Controlla i contatori dei record riportati nel record Z.
	 */
	public int liquidaTRecZ(int[] ctrRecords) 
	{
		long num;
		String cfRecZ;
		int rc;
		
		rc=0;
		cfRecZ="ZZZZZZZZZZZZZZZZ";
		// ctrRecords needs at least four entries, with indexes 0 to 3 compared against record Z
		// fields 3 to 6. A mismatch is only a warning, and all four fields are checked.
		num = ZL(3);
		if (num!=ctrRecords[0])
		{
			rc=d.DIA(rc,CODWARNING,cfRecZ,"1018","XXZ03",num,ctrRecords[0]);
		}

		
		num = ZL(4);
		if (num!=ctrRecords[1])
		{
			rc=d.DIA(rc,CODWARNING,cfRecZ,"1018","XXZ04",num,ctrRecords[1]);
		}
		
		num = ZL(5);
		if (num!=ctrRecords[2])
		{
			rc=d.DIA(rc,CODWARNING,cfRecZ,"1018","XXZ05",num,ctrRecords[2]);
		}

		num = ZL(6);
		if (num!=ctrRecords[3])
		{
			rc=d.DIA(rc,CODWARNING,cfRecZ,"1018","XXZ06",num,ctrRecords[3]);
		} 
		 

		return(rc);		
	}	

	private boolean prospettoDicConUguali()
	{
		int indmod,indriga,indmodCon,indrigaCon;
		String Modello,Riga,ModelloCon,RigaCon;
		boolean stessiFigli;
		int numMaxModPD,numMaxModPC;
		
		// Stays false when neither PD nor PC has an F or D row among rows 002 to 006.
		stessiFigli=false;
				
		numMaxModPD = dich.maxModuliDaQuadro("PD");
		numMaxModPC = dich.maxModuliDaQuadro("PC");
		// Controlla se i familiari a carico sono uguali tra PD e PC
		for (indmod=1; indmod<=numMaxModPD; indmod++)
		{
			Modello=Util.formNum(8, indmod);
			for (indriga=2; indriga<=6; indriga++)
			{
				Riga=Util.formNum(3, indriga);
				Modello=Util.formNum(3, indmod);
				if ( ( S("PD"+Riga+"001"+Modello).equals ("F" ))  ||
				     ( S("PD"+Riga+"001"+Modello).equals ("D" ))  )
				{
					for (indmodCon=1; indmodCon<=numMaxModPC; indmodCon++)
					{
						if (!stessiFigli)
						{
							ModelloCon=Util.formNum(8, indmodCon);
							for (indrigaCon=2; indrigaCon<=6; indrigaCon++)
							{
								if (!stessiFigli)
								{
									RigaCon=Util.formNum(3, indrigaCon);
									ModelloCon=Util.formNum(3, indmodCon);
									if (S("PD"+Riga+"001"+Modello).equals(S("PC"+RigaCon+"001"+ModelloCon)))
									{
										stessiFigli=true;
									}
								}
							}
						}
					}
					if (!stessiFigli)	
					{
						return stessiFigli;	
					}
				}
			}
		}
		// Controlla se i figli/mantenuti uguali tra PC e PD
		for (indmod=1; indmod<=numMaxModPC; indmod++)
		{
			Modello=Util.formNum(8, indmod);
			for (indriga=2; indriga<=6; indriga++)
			{
				Riga=Util.formNum(3, indriga);
				Modello=Util.formNum(3, indmod);
				if ( ( S("PC"+Riga+"001"+Modello).equals ("F" ))  ||
				     ( S("PC"+Riga+"001"+Modello).equals ("D" ))  )
				{
					for (indmodCon=1; indmodCon<=numMaxModPD; indmodCon++)
					{
						if (!stessiFigli)
						{
							ModelloCon=Util.formNum(8, indmodCon);
							for (indrigaCon=2; indrigaCon<=6; indrigaCon++)
							{
								if (!stessiFigli)
								{
									RigaCon=Util.formNum(3, indrigaCon);
									ModelloCon=Util.formNum(3, indmodCon);
									if (S("PC"+Riga+"001"+Modello).equals(S("PD"+RigaCon+"001"+ModelloCon)))
									{
										stessiFigli=true;
									}
								}
							}
						}
					}
					if (!stessiFigli)	
					{
						return stessiFigli;	
					}
				}
			}
		}
		return stessiFigli;
	}

    ///////////////////////////////////////////////////////////
    
	/** restiruisce codice campo presente su file campi/assistenza.
	 * tipicamente il campo 01 sarà codificato come "XXB01",
	 * i campi da 100 a 199 come "XXXnn",
	 * i campi da 200 in su come "XXYnn" 
	 **/
	 private String restituisciCodiceCampo(int codiceCampo)   
	 {
		 // Codes below 100 keep their value in two digits, for example 7 becomes "XXB07".
		 if(codiceCampo<100) return "XXB"+Util.formNum(2,codiceCampo);
		 // For example, 134 becomes "XXX34".
		 if(codiceCampo>=100 && codiceCampo<200) return "XXX"+Util.formNum(2,codiceCampo-100);
		 // For example, 215 becomes "XXY15".
		 return "XXY"+Util.formNum(2,codiceCampo-200);
	 }

		////////////////////////////////////////////////////////////////////
	 /** Verifica se almeno un campo esito del prospetto di liquidazione è valorizzato **/
	   private boolean sonoPresentiEsiti() {
		   // Each entry is a three-digit row followed by a three-digit column. The list covers
		   // rows 091-102 and 111-122, and column 005 appears only on some rows.
		   String campiEsiti[] = {
				   "091005","091007","092005","092007","093005","093007","094007","095007","096007","097007","098007","099005","099007","100007","101007","102007",
				   "111005","111007","112005","112007","113005","113007","114007","115007","116007","117007","118007","119005","119007","120007","121007","122007"};
		   for(int i=0; i<campiEsiti.length; i++) {
			   // Only a strictly positive value counts as an outcome. Zero or negative values are
			   // treated as absent.
			   if(L("PL"+campiEsiti[i]+"00000001")>0) return true;
		   }
		   return false;
	   	}

// calcola il totale della colonna richiesta sulle righe 21-33 e 41-44
// del prospetto PL (saldo) o PR
	private float totDetrCred(String colonna, boolean isSaldo) {
		float tot = 0;
		String prospetto = isSaldo?"PL":"PR";
		// This covers rows 021-033 and then 041-044 inclusive, so rows 034-040 are not added. A
		// key looks like "PL" + "021" + colonna + "00000001".
		for (int i = 21; i <= 33; i++) {
			String riga = Util.formNum(3, i);
			tot += F(prospetto + riga + colonna + "00000001");
		}
		for (int i = 41; i <= 44; i++) {
			String riga = Util.formNum(3, i);
			tot += F(prospetto + riga + colonna + "00000001");
		}
		return tot;
	}

	/**  restituisce true se a e b hanno lo stesso valore */ 
     public boolean XOR(boolean a, boolean b) {
			  if ((!a && !b) || (a && b)) {
				  return true;
			  } else 
			      return false;
		}	     

///////////////////////////////////////////////////
	/**  non esegue alcuna operazione 
	 * @param recordB */
	public void resetSezioneIntermediario(RecordParser recordB, String[] datiIntermediario)
	{
	}	

//////////////////////////////////////////////////////////////////
	/** controlla la deduzione per abitazione principale PL012
		@param colonna colonna di riferimento [001-002]
		**/
	private int liquidaPL_DeduzioneAbitazionePrincipale(String colonna)
	{
		int rc = 0;
	    String cf_dic = BS("Codice fiscale del soggetto dichiarante");    

    	// Column 001 reads properties from BD and compares with XN. Any other column uses BC and
    	// YN.
    	String quadro    = colonna.equals("001")? "BD": "BC";
    	String quadroPL  = colonna.equals("001")?"XN":"YN";
    	int ctr = 0;
    	double comodo = 0;
        int numMaxMod = doc.dich.maxModuliDaQuadro(quadro); 
		for(int indmod=1; indmod<=numMaxMod; indmod++)
		{	String mioModello = Util.formNum(8,indmod);
			// Only rows 001-008 are examined, and rows absent from a module are skipped.
			for(int indriga=1; indriga<=8; indriga++)
                       {	String miaRiga = Util.formNum(3,indriga);
				if(!doc.dich.esisteQuadroRigaModello(quadro+miaRiga+mioModello))continue;
				// Only use codes 1, 5 and 6 contribute to the deduction.
				if(L(quadro+miaRiga+"002"+mioModello)==1 || L(quadro+miaRiga+"002"+mioModello)==5 || L(quadro+miaRiga+"002"+mioModello)==6)
				{	comodo += L(quadro+miaRiga+"001"+mioModello)*(D(quadro+miaRiga+"003"+mioModello)/365d)* (D(quadro+miaRiga+"004"+mioModello)/100d);
					// ctr counts contributing rows and serves as a tolerance of one unit per row
					// against rounding.
					ctr++;
				}
			}
		}
		String codice = "PL012"+colonna+"00000001";
		// The calculation is rounded to whole units before any comparison.
		comodo = Math.round(comodo);
		// The calculated deduction is never lower than column 001 of row 012 in XN (column 001) or
		// YN (other columns).
		if( comodo< L(quadroPL+"012001"+"00000001") )comodo = L(quadroPL+"012001"+"00000001");
    	if(D(codice) > D("PL012"+colonna+"00000001"))
				{    
    				rc = d.DIA(rc,d.getInf().BLOCCANTE_NO_BP,cf_dic,"1377",codice,S(codice),D("PL012"+colonna+"00000001"));
				}
				else if(D(codice) > comodo+ctr)
				{  
					// Blocking message 1027 is raised when the declared amount exceeds the rounded
					// calculation by more than one unit per contributing row. For example, with
					// comodo 249 and ctr 1, anything above 250 is flagged.
					rc = d.DIA(rc,d.getInf().BLOCCANTE_NO_BP,cf_dic,"1027",codice,S(codice),comodo);
				}
				else if(Math.abs(D(codice)-D(quadroPL+"012001"+"00000001"))> ctr+1)
				{
					// Only "PL012" plus the column is passed here, without the module suffix.
					rc = d.DIA(rc,d.getInf().CONFERMA,cf_dic,"1018",codice.substring(0, 8),S(codice),D(quadroPL+"012001"+"00000001"));
				}
		return rc;
	}

////////////////////////////////////////////////////////////////////
	/**  Liquida oneri  
	 *  @param colonna per quale colonna si chiede la liquidazione prospetto liquidaizone e    quadri A/B
	 **/
	private void aggiornaOneri(String colonna)
	{
    	float comodo    =0;
    	float comodo30  =0;
    	float comodo2   =0;
    	float comodo10  =0;
    	String mod1="00000001";
		String quadro;	//'ED' O 'EC'
		String messag;	//'ND' O 'NC'

		if(colonna.equals("001")) {
			 quadro= "ED";
			 messag= "ND";
		} else {
			quadro= "EC";
			messag= "NC";			
		}
		
		// With no E section nothing is capped and PrevidenzaComplementare is not run.
		if(!doc.esisteQuadro(quadro))return;
        int numMaxModE = doc.dich.maxModuliDaQuadro(quadro);

        //
        //  CALCOLO I LIMITI SUL REDDITO DI RIFERIMENTO
        //
		long redditoRiferimentoAgevolazioni = datiProspetto.calcRedditoRiferimento(colonna,true);
        // These are the limits on the reference income: 30%, 2%, and 10% capped at 70000. For
        // example, an income of 50000 gives 15000, 1000 and 5000. An income of 800000 gives a 10%
        // value of 80000, which the cap turns into 70000.
        comodo30 =  redditoRiferimentoAgevolazioni*0.30f;
        comodo2  =  redditoRiferimentoAgevolazioni*0.02f;
        comodo10 =  redditoRiferimentoAgevolazioni*0.10f;
        comodo10 = Math.min(comodo10, 70000);

        
        comodo = 
            F("PL001"+colonna+"00000001")+ F("PL002"+colonna+"00000001");
        // Row 011 may not exceed PL rows 001 plus 002. When it does, it is lowered to that sum and
        // flag E95 is set.
        if (D(quadro+"011001"+"00000001") > comodo)
        {
        	inserisciCampo(quadro+"011001"+"00000001", comodo);
            inserisciCampo(messag+"E95"+"001"+mod1,1);
        }
		
		// Row 015 is zeroed only when the reference income is strictly above 40000. Exactly 40000
		// keeps the value.
		if (L(quadro+"015001"+"00000001") >0 && redditoRiferimentoAgevolazioni>40000){
			inserisciCampo(quadro+"015001"+"00000001", 0);
	        inserisciCampo(messag+"E32"+"001"+mod1,1);
		}

       // calcolo limite validi per tutti i moduli modello
    	for(int indmod=1; indmod<=numMaxModE; indmod++)
        {	String mioModello = Util.formNum(8,indmod);
            // righe 17-19: codici 24, 27, 28
            for(int indriga=17; indriga<=19; indriga++)
            {	String miaRiga = Util.formNum(3,indriga);
                // Codes 24 and 28 are capped at 30% and code 27 at 2%. Every cap sets its flag on
                // module 1, even when the row is in a later module.
                if(D(quadro+miaRiga+"001"+mioModello)==24 && D(quadro+miaRiga+"002"+mioModello)>comodo30)
                {
                    inserisciCampo(quadro+miaRiga+"002"+mioModello, comodo30);
                    inserisciCampo(messag+"E31"+"001"+mod1,1);
                }
                if(D(quadro+miaRiga+"001"+mioModello)==27 && D(quadro+miaRiga+"002"+mioModello)>comodo2)
                {
                    inserisciCampo(quadro+miaRiga+"002"+mioModello, comodo2);
                    inserisciCampo(messag+"E34"+"001"+mod1,1);
                }
                if(D(quadro+miaRiga+"001"+mioModello)==28 && D(quadro+miaRiga+"002"+mioModello)>comodo30)
                {
                    inserisciCampo(quadro+miaRiga+"002"+mioModello, comodo30);
                    inserisciCampo(messag+"E35"+"001"+mod1,1);
                }
            }
            // riga 026: codici 2 e 3
            String miaRiga = "026";
            // On row 026, code 2 is capped at 2% and code 3 at 10% with a ceiling of 70000.
            if(D(quadro+miaRiga+"001"+mioModello)==2 && D(quadro+miaRiga+"002"+mioModello)>comodo2)
            {
                inserisciCampo(quadro+miaRiga+"002"+mioModello, comodo2);
                inserisciCampo(messag+"E38"+"001"+mod1,1);
            }
            if(D(quadro+miaRiga+"001"+mioModello)==3 && D(quadro+miaRiga+"002"+mioModello)>comodo10)
            {
                inserisciCampo(quadro+miaRiga+"002"+mioModello, comodo10);
                inserisciCampo(messag+"E39"+"001"+mod1,1);
            }
        }
    	String quadroC = quadro.equals("ED")? "CD" : "CC";
    	long redditoComplessivo = L("PL011"+colonna+"00000001");
    	boolean LSU_concorre=datiProspetto.lsuConcorre(colonna,datiQuadroC.calcTotaleRedditiLsu(quadroC));
    	PrevidenzaComplementare pc = new PrevidenzaComplementare(d, doc, quadro, 27, redditoComplessivo, 
    			L("PL012"+colonna+"00000001"),BI("Casella Soggetto fiscalmente a carico di altri"),
    			quadroC, 1, 3, LSU_concorre,4);
    	// This runs after the caps above, so any E row it reads already holds the capped amount.
    	pc.liquida();
	}

///////////////////////////////////////////////////
    /**  scrive i messaggi del prospetto di liquidazione  
     *  @param colonna per quale colonna si chiede la liquidazione prospetto liquidaizone e quadri A/B
    **/     
    private void liquidaPLscriviMessaggi(String colonna)
    {
    	float comodo=0;     
    	String mod1="00000001";
    	String mod2="00000002";
		String quadroA;
		String quadroB;
		String quadroE;
		String quadroG;
		String pannelloE;
		String messag;
		// Column 001 uses the D sections and panel JE. Any other column uses the C sections and
		// panel LE.
		if(colonna.equals("001")) {
			quadroA= "AD";
			quadroB= "BD";
			quadroE= "ED";
			quadroG= "GD";
			pannelloE="JE";
			messag= "ND";
		} else {
			quadroA= "AC";
			quadroB= "BC";
			quadroE= "EC";
			quadroG= "GC";
			pannelloE="LE";
			messag= "NC";			
		}
    	// ---  E29 - somma dei campi 001001, 001002 e 002001 del pannello E > 0
    	comodo = F(pannelloE+"001001"+mod1) + F(pannelloE+"001002"+mod1) + F(pannelloE+"002001"+mod1);
        if(comodo >0)
        {   inserisciCampo(messag+"E29"+"001"+mod1,1);  }

    	//  --- E36 - codice 29 nel rigo 017 del quadro E e campo 017002 del pannello E > 0
    	if(F(quadroE+"017001"+mod1) == 29 && F(pannelloE+"017002"+mod1) > 0)
        {   inserisciCampo(messag+"E36"+"001"+mod1,1);  }
    
    	// --- E40 - rigo 021 del pannello E compilato
    	if( F(pannelloE+"021001"+mod1) > 0)
        {   inserisciCampo(messag+"E40"+"001"+mod1,1);  }

    	// --- E30 - PL136001 compilato: un quarto dell'importo
    	if(F("PL136001"+mod1) > 0)
        {	comodo = Math.round(F("PL136001"+mod1)/4);
    		inserisciCampo(messag+"E30"+"001"+mod1,comodo);  }   
   
    	// --- E91 - rigo 004 del quadro E
    	if(F(quadroE+"004"+"000"+mod1) >0)
        {	comodo = Math.round(F(quadroE+"004"+"001"+mod1)/4);
    		inserisciCampo(messag+"E91"+"001"+mod1,comodo);  
        }
    	// --- E92 - rigo 005 del quadro E
    	if(F(quadroE+"005"+"000"+mod1) >0)
        {	comodo = Math.round(F(quadroE+"005"+"001"+mod1)/4);
    		inserisciCampo(messag+"E92"+"001"+mod1,comodo);  
        }
    	// --- E93 - rigo 006 del quadro E, modulo 1
    	if(F(quadroE+"006"+"000"+mod1) >0)
        {	comodo = Math.round(F(quadroE+"006"+"001"+mod1)/4);
    		inserisciCampo(messag+"E93"+"001"+mod1,comodo);  
        }
    	// --- E94 - rigo 006 del quadro E, modulo 2
    	if(F(quadroE+"006"+"000"+mod2) >0)
        {	comodo = Math.round(F(quadroE+"006"+"001"+mod2)/4);
    		inserisciCampo(messag+"E94"+"001"+mod2,comodo);  
        }
		
        // ---  G01 - colonna 003 del rigo 001 maggiore della somma delle colonne 001 e 002
    	comodo = F(quadroG+"001"+"001"+mod1) + F(quadroG+"001"+"002"+mod1);
    	if(F(quadroG+"001"+"003"+mod1) > comodo)
        {   inserisciCampo(messag+"G01"+"001"+mod1,1);  }
    	
        // --- G91 - colonna 002 del rigo 007 maggiore della colonna 001
    	if( F(quadroG+"007"+"002"+mod1) > F(quadroG+"007"+"001"+mod1))
        {   inserisciCampo(messag+"G91"+"001"+mod1,1);  }

        // --- G15 - colonna 003 del rigo 008 maggiore della somma delle colonne 001 e 002
    	comodo = F(quadroG+"008"+"001"+mod1) + F(quadroG+"008"+"002"+mod1);
    	if(F(quadroG+"008"+"003"+mod1) > comodo)
        {   inserisciCampo(messag+"G15"+"001"+mod1,1);  }

    	//  --- L06 - PL151001 > 0 e FD006007 > 0
    	if(colonna.equals("001")) {
    		if(F("PL151001"+mod1) > 0 && F("FD006007"+mod1) > 0)
    		{   inserisciCampo(messag+"L06"+"001"+mod1,1);  }
    	
    		// --- L07 - PL151001 == 0 e FD006007 > 0
    	    if(F("PL151001"+mod1) == 0 && F("FD006007"+mod1) > 0)
    	    {   inserisciCampo(messag+"L07"+"001"+mod1,1);  }
    	}

    	//    ---  B03, B04, B05
    	int rc=0;
    	int numMaxMod = dich.maxModuliDaQuadro(quadroA); 
        numMaxMod = dich.maxModuliDaQuadro(quadroB); 
        for(int indmod=1; indmod<= numMaxMod; indmod++)
        {	String mioModello = Util.formNum(8,indmod);
        	// Rows 001-010 of section B are scanned. Each message is written once as a flag on
        	// module 1, however many rows match.
        	for(int indriga=1; indriga<=10; indriga++)
            {	
        		String miaRiga = Util.formNum(3,indriga);
                String quadroRiga = quadroB+miaRiga;
                        
                if(!dich.esisteQuadroRigaModello(quadroRiga+mioModello)) continue;
            	long utilizzo      = L(quadroRiga+"002"+mioModello);
            	long canoneLoc     = L(quadroRiga+"005"+mioModello);
            	long casiPart      = L(quadroRiga+"007"+mioModello);
            	long riscAffitti   = L(quadroRiga+"008"+mioModello);
            	long cedolareSecca = L(quadroRiga+"002"+mioModello);
            
            	// ---   B03 - utilizzo 8
            	if(utilizzo == 8)
            	{   inserisciCampo(messag+"B03"+"001"+mod1,1);   }
                        
            	//  ---  B04 - casi particolari 6
            	if(casiPart == 6)
            	{   inserisciCampo(messag+"B04"+"001"+mod1,1);   }
                        
            	// ---   B05 - utilizzo 14 o 15 senza cedolare secca
            	if((utilizzo == 14 || utilizzo == 15) && cedolareSecca == 0)
            	{   inserisciCampo(messag+"B05"+"001"+mod1,1);   }
            }
        }
    }

//////////////////////////////////////////////////////////////   	
    /** controlla se esistono campi integrativi FM001 valorizzati
     * output: true se almeno un campo è valorizzato
     **/
    
    private boolean esistonoCampiIntegrativi()
    { 	
    	// colonne numeriche
    	int[] campiNumerici= {131,132,133,134,135,136,137,138,140,142,143,144,145,146,147,148,149,150,151,152,153,154,155};
    	// colonne alfanumeriche
    	int[] campiAlfaNumerici={139,141};
    	String col="";
    	for(int i=0; i<campiNumerici.length; i++) {
    		col=Util.formNum(3,campiNumerici[i]);
    		// A read that throws is counted as a filled field, so the method then reports that
    		// integrative fields exist.
    		try { 
	    		// Any nonzero value, negative included, counts as filled.
	    		if(L("FM001"+col+"00000001")==0) {
	    			continue;
	    		} else return true;
    		} catch (Exception e) { return true; }
    	}
    	for(int i=0; i<campiAlfaNumerici.length; i++) {
    		col=Util.formNum(3,campiAlfaNumerici[i]);
    		// An alphanumeric field counts as empty only when it reads exactly "0".
    		if(!S("FM001"+col+"00000001").equals("0")) {
    			return true;
    		}
    	}
    	return false;
    }

//////////////////////////////////////////////////////////
	/** controlla limiti e inserisce inciso se errore blocante DIA
	 * @param rc
	 * @param campoOnere  stringa di campi
	 * @param importoOnere  il valore dell'onere
	 * @param limite il limite massimo di deduzione
	 * @param codiceOnere  codice onere
	 * @return  rc
	 */
	
	private int controllaLimiteOnere(int rc, String[] campoOnere, float[] importoOnere, float limite, int codiceOnere)
	{
	     // codiceOnere indexes both arrays, so it must be a valid index into each.
	     if(importoOnere[codiceOnere] > limite)
		 rc = d.DIA(rc,16,codFiscDichiarante,"1027",campoOnere[codiceOnere],importoOnere[codiceOnere],limite);
	    return rc;
	}

//////////////////////////////////////////////////////////////////
	/** controlla riporto 
		@param rigaPL riga PL
	    @param colPL colonna PL
		@param colFM colonna FM 
		@param rc return code
		@return rc
	**/
	
	private int controllaRiporto(int rigaPL, int colPL, int colFM, int rc)
	{
		// For example, rigaPL 21 and colPL 1 give "PL021001" + "00000001", which is compared with
		// FM001 at column colFM.
		String codice = "PL"+Util.formNum(3,rigaPL)+ Util.formNum(3,colPL)+ "00000001";
		long dichiarato = L(codice);
		long calcolato = L("FM001"+Util.formNum(3,colFM)+"00000001");
		if(dichiarato!=calcolato) rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante, "2632",codice,dichiarato,calcolato );
	    return rc;
	}

/////////////////////////////////////////////////////////
	/** controlla un campo calcolato come long 
		@param rc
		@param codiceCampo
		@param calcolato
		@return rc
	**/
	
	private int controllaCalcolato(int rc, String codiceCampo, long calcolato)
	{
		long dichiarato = L(codiceCampo);
		if(dichiarato!=calcolato) rc = d.DIA(rc,codGravConferma,codFiscDichiarante, "1018",codiceCampo,dichiarato,calcolato );
	    return rc;
	}

/////////////////////////////////////////////////////////
	/** controlla un campo calcolato come alfanumerico
		@param rc
		@param codiceCampo
		@param calcolato
		@param codErr
	@return rc**/
	private int controllaCalcolato(int rc, String codiceCampo, String calcolato, String codErr)
	{
		String dichiarato = S(codiceCampo).trim();
		// An unfilled field reads as "0"; mapping it to the empty string lets it match a
		// calculated value of "".
		if(dichiarato.equals("0")) dichiarato = "";
		if(!dichiarato.equals( calcolato)) rc = d.DIA(rc,codGravConferma,codFiscDichiarante, codErr,codiceCampo,dichiarato,calcolato );
	    return rc;
	}

	//////////////////////////////////////////////////////
	/*** controlla un campo calcolato come int
			@param rc
			@param codiceCampo
			@param calcolato
			@param codErr
		@return rc**/
		private int controllaCalcolato(int rc, String codiceCampo, int calcolato, String codErr)
		{
			int dichiarato = I(codiceCampo);
			if(dichiarato!=calcolato) rc = d.DIA(rc,codGravConferma,codFiscDichiarante, codErr,codiceCampo,dichiarato,calcolato );
		    return rc;
		}

	///////////////////////////////////////////////////////
	/** controlla la presenza di campo da parte di piu moduli, 
	 * ad esempio se modulo1 ha il campo, lo devono avere 
	 * anche gli altri moduli
		@param rc
		@param codiceCampo
		@param codErr
	@return rc**/
	
	private int controllaCampi(int rc, String[] codiceCampo, String codErr)
	{
		int nCampi = 0;
		for(int i=0; i<codiceCampo.length; i++ ) {
			if(dich.esisteCampo(codiceCampo[i]))
				nCampi++;
		}
		// A message is raised only when some of the fields exist but not all. None or all passes,
		// and an empty array never reaches codiceCampo[0].
		if(nCampi!=0 && nCampi!=codiceCampo.length)
           rc = d.DIA(rc,16,codFiscDichiarante, codErr,codiceCampo[0],"","");
		return rc;
	}
}
