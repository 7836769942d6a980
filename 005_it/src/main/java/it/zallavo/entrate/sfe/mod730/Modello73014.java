package it.zallavo.entrate.sfe.mod730;

import it.zallavo.entrate.sco.calcolo2014.DatiLavoroStraordinario;
import it.zallavo.entrate.sco.common.v1.Assistenza;
import it.zallavo.entrate.sco.common.v1.ComuniProvincia;
import it.zallavo.entrate.sco.common.v1.Util;
import it.zallavo.entrate.sco.common.v1.UtilizzaRisorsa;
import it.zallavo.entrate.sco.common.v1.Vincoli;
import it.zallavo.entrate.sco.liquidatori.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori.ModelloLiquidazione;
import it.zallavo.entrate.sco.resources.v1.RecordParser;
import it.zallavo.entrate.sfe.mod730.calcolo.DatiAttivitaSportive;
import it.zallavo.entrate.sfe.mod730.calcolo.DatiProspettoLiquidazione;
import it.zallavo.entrate.sfe.mod730.calcolo.DatiQuadroC;
import it.zallavo.entrate.sfe.mod730.calcolo.DatiQuadroD;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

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
	
	
	float aliquote[] = new float [] { (float)45.5, (float)45.5, (float)45.5, 
			(float)45, (float)45, (float)45, (float)45,
			(float)43, (float)43, (float)43
	};
	
	private int codGrav12 = 12;
	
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
						if ( !Util.controlloCF( valore ) ) {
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
							int mm = Integer.parseInt( valore.substring(0,2) );
							
							int sec = Integer.parseInt( valore.substring(2,4) );
							
							// The first two digits must be a month 01..12 and the next two 19 or
							// 20.
							if ((mm <= 0) || (mm > 12) || ((sec!=19) && (sec!=20))) {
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


}
