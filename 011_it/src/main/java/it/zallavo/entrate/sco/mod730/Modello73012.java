package it.zallavo.entrate.sco.mod730;
import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.generale2012.Vincoli;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;
import it.zallavo.entrate.sco.resources.RecordParser;
import it.zallavo.entrate.sco.utility.UtilizzaRisorsa;

import java.util.Enumeration;
import java.util.Vector;

//=============================================================================

/********************************************************** 
 
  Modello73012.java - Classe per la gestione del modello 730/2012
     
**********************************************************/

//=============================================================================

public class Modello73012 extends ModelloLiquidazione
								implements Assistenza
{
public Modello73012()
	{
	// BI, BS and inserisciRecB all resolve field names through this resource, so it must be loaded
	// before they are called.
	nomiRecB = new UtilizzaRisorsa("73012_nomi_recb");
	}
 
//=============================================================================

static int tolleranza_1=1;
static int tolleranza_2=2;
static int tolleranza_3=3;
static int tolleranza_5=5;

private final static int IMP_NON_RIMBORSABILI = 1;
private final static int CREDITO = 2;
private final static int IMP_DA_NON_VERSARE = 5;
private final static int IMP_DA_TRATTENERE = 6;

private final static int DICHIARANTE = 1;
private final static int CONIUGE    = 2;

private final static int PRIMA_RATA = 0;
private final static int SECONDA_RATA = 1; 


private UtilizzaRisorsa tabCatastali=null;


UtilizzaRisorsa nomiRecB;
UtilizzaRisorsa tabellaSostituti ;


float []aliquote = {45.50f,45.50f,45.50f,45.00f,45.00f,45.00f,45.00f,43.00f,43.00f,43.00f};

private int codGrav12 = 12;

ContenutoDocumento doc;

final int RIGHE_AGEV_QUADRO_B = 3;
final int RIGHE_FAB_QUADRO_B = 8;
final int RIGHE_TERRENI_QUADRO_A = 8;
final String MONOMODULO = "00000001";

protected RecordParser recordM;

private int BI(String nome)
                {return  BI(nomiRecB.getIndice(nome)); }

/**
 * Writes to recordB only when the ASSISTENZA flag is set; otherwise the value is dropped.
 */
private void inserisciRecB(String valore,String nome)
		{ if (d.getInf().ASSISTENZA)
			 recordB.impostaValore(valore,nomiRecB.getIndice(nome)); }
                 
//*****************************************************************************
 
 private String BS(String nome)
                { return BS(nomiRecB.getIndice(nome)); }


 //*****************************************************************************

		// restituisce {residuo non detratto, quota detratta} del rigo 31
		private long[] calcolaResiduoDetrazioniRigo31(int indcol)
		{
                    // Column 1 reads the DD section and any other column reads DC. Returns
                    // {residue not deducted, quota deducted} for PL031 in column indcol, and {0,0}
                    // when the gate below fails.
                    String quadroD = (indcol ==1)?"DD":"DC";
                    String colonna = Util.formNum(3,indcol);
		long rigo31 = L("PL011"+colonna+"00000001");

		// Computed only if the PL011 value for this column is non-zero, or the chosen section has
		// a value in row 004 or 005, column 002.
		if (rigo31 != 0 ||
                    dich.ricavaValoreDaQuadroRigaCol(quadroD+"004002").size() != 0 ||
                    dich.ricavaValoreDaQuadroRigaCol(quadroD+"005002").size() != 0)
                    {
		    long totale_detrazione=0;
		    // Rows 021 to 027 only; rows 028 and up are excluded from the capacity.
		    for (int r=21;r<28;r++)
		        {
		        String rigo = "PL"+Util.formNum(3,r)+colonna+"00000001";
		        totale_detrazione += L(rigo);
		        }

		    long rigo16 = L("PL016"+Util.formNum(3,indcol)+"00000001");
		    // Capacity left after those rows, e.g. PL016 1000 minus 700 gives 300.
		    long capienza =  rigo16 - totale_detrazione;

		    // No capacity: all of PL031 is residue and nothing is deducted.
		    if (capienza <= 0) {
                        long[] ls = new long[2];
		        ls[0]=L("PL031"+Util.formNum(3,indcol)+"00000001");
                        return ls;
		    }

		    // PL031 fits entirely: nothing is residue.
		    if (capienza >= L("PL031"+Util.formNum(3,indcol)+"00000001")) {
				long[] ls = new long[2];
		    	ls[1]=L("PL031"+Util.formNum(3,indcol)+"00000001");
				return ls;
                    }

		    // Partial fit: with capacity 300 and PL031 500 this gives {200, 300}.
		    return new long[]{(L("PL031"+Util.formNum(3,indcol)+"00000001") - capienza),capienza };
				}
		return new long[2];

		}

    //=========================================================================

 	private long calcolaResiduoDetrazioniRigoFigliAcarico(int indcol)
 		{
                    // Same section choice and gate as calcolaResiduoDetrazioniRigo31. Returns the
                    // part of PL023 that the PL016 amount cannot absorb, or 0.
                    String quadroD = (indcol ==1)?"DD":"DC";
                    String colonna = Util.formNum(3,indcol);
		    long rigo31 = L("PL011"+colonna+"00000001");

                    if (rigo31 != 0 ||
                        dich.ricavaValoreDaQuadroRigaCol(quadroD+"004002").size() != 0 ||
                        dich.ricavaValoreDaQuadroRigaCol(quadroD+"005002").size() != 0 ) {
                            long totale_detrazione=0;

                            // Rows 021 to 034, a wider range than the rigo 31 method.
                            for (int r=21;r<35;r++)
                                totale_detrazione += L("PL"+Util.formNum(3,r)+colonna +"00000001");

                            // Adds the quota deducted on rigo 31 and subtracts PL032 before the
                            // comparison.
                            totale_detrazione = totale_detrazione + calcolaResiduoDetrazioniRigo31(indcol)[1] -
                                    L("PL032"+colonna+"00000001");

                            // The sign is reversed from the rigo 31 method: this is the excess of
                            // the total over PL016. For example, 1200 - 1000 = 200.
                            long capienza = totale_detrazione - L("PL016"+Util.formNum(3,indcol)+"00000001");

                            if (capienza<=0  ) return 0;
                            // The result is capped at PL023, so with PL023 at 150 the 200 above
                            // returns 150.
                            if (capienza >= L("PL023"+Util.formNum(3,indcol)+"00000001") )
                                return L("PL023"+Util.formNum(3,indcol)+"00000001");

                            return capienza;
		}

		return 0;
                }

    //=========================================================================

@Override
public void caricaTabellaSostituti()
	{
    tabellaSostituti = new UtilizzaRisorsa("tabellaSostituti");
	}

    //=========================================================================

public int controllaCaricaFissaM()
	{
	int rc=0;
        boolean errore=false;
        int i=0;
	Vincoli vin = new Vincoli();

        // Fields are numbered by position, so the first element becomes FM001001, the second
        // FM001002, and so on. The order of recordM decides every code.
        for (Enumeration ee=recordM.elements(); ee.hasMoreElements() ; )
			{
			errore=false;
			String valore = ((String)ee.nextElement()).trim();
                        String codice = "FM001"+Util.formNum(3,++i);

			dich.scriviValoreCampo(codice+"00000001" ,valore);

			int controllo = getControlli().getFormato(codice);
			String vincolo = getControlli().getVincoli(codice);
			int RcV = getControlli().getRcVincoli(codice);
			// A return code of 0 from the controls table falls back to severity 16.
			if (RcV==0) RcV = 16;

			int intValore=-1;
			String cfDic="";
			// An exception from either call leaves intValore at -1, and then no check below runs
			// for this field.
			try {
	   				cfDic = BS("Codice fiscale del soggetto dichiarante");
					intValore = Integer.parseInt(valore);
				} catch (Exception e)
				{}

			// Constraint and format checks run only when the value parses as a positive int. Empty
			// or non-numeric values pass silently.
			if (valore.length() !=0 &&
                            intValore >0)
		                {
				// A constraint failure does not stop the format checks, so one field can report
				// both.
				if (!vincolo.equals(""))
			    		{
			    		Vector<String> istruzioni = vin.separaIstruzioni(vincolo);
			    		Vector<String> diagn = vin.interprete(codice+"00000001",valore,controllo,istruzioni,getDichiarazione());
			    		if (diagn.size() != 0)
			    			{
			    			scriviListaDiagnostici(cfDic,codice ,diagn,RcV,"");
			    			rc=Util.aggRc(rc,RcV);
			    			errore=true;
			    			}
						istruzioni = null;diagn = null;
						}

				if (controllo==2) {if (!Util.controlloCF(valore))
										{errore=true;
										 rc = d.DIA(rc,RcV,cfDic,"1013",codice,valore,"",0.0,"");

										}
								   }
				else
				if (controllo==12) {if (!Util.controlloCN(valore))
										{errore=true;
										 rc = d.DIA(rc,RcV,cfDic,"1013",codice,valore,"",0.0,"");
										}
									}
			    else if (controllo==3) {if (!Util.controlloPI(valore))
										{errore=true;
										 rc = d.DIA(rc,RcV,cfDic,"1096",codice,valore,"",0.0,"");
										}
									}
				else if (controllo==11) {if (!Util.controlloData(valore,1980,2050) )
										{errore=true;
										 rc = d.DIA(rc,RcV,cfDic,"1015",codice,valore,"",0.0,"");
										}
									}
    			else if (controllo==200)
    									{
							            String data = valore;
							            if (!Util.controlloData(data))
												{errore=true;
												 rc = d.DIA(rc,RcV,cfDic,"1015",codice,valore,"",0.0,"");
												}
							            else if (!Util.isData1minoreUgualeData2(data,Util.getDataCorrente()))
												{errore=true;
												 rc = d.DIA(rc,RcV,cfDic,"1077",codice,valore,"",0.0,"");
												}
										}
				else if (controllo==5)
										{if (!Util.controlloData("0101"+valore))
												{errore=true;
												 rc = d.DIA(rc,RcV,cfDic,"1015",codice,valore,"",0.0,"");
												}
									    }
				else if (controllo==204)
										{if (!Util.controlloData(valore+"2000"))
												{errore=true;
												 rc = d.DIA(rc,RcV,cfDic,"1015",codice,valore,"",0.0,"");
												}
									    }
				else if (controllo==206)
										{int mm  = Integer.parseInt(valore.substring(0,2));
										 int sec = Integer.parseInt(valore.substring(2,4));

										 if (mm<=0 || mm >12 || (sec!=19 & sec!=20))
												{errore=true;
												 rc = d.DIA(rc,RcV,cfDic,"1015",codice,valore,"",0.0,"");
												}
									    }
				else if (controllo==4)  {if (!Util.esisteProvinciaResidenza(valore))
												{errore=true;
												 rc = d.DIA(rc,RcV,cfDic,"1012",codice,valore,"",0.0,"");
												}
									   }
				else if (controllo==15) {if (!Util.esisteProvinciaNascita(valore))
												{errore=true;
												 rc = d.DIA(rc,RcV,cfDic,"1012",codice,valore,"",0.0,"");
												}
									   }
		                }
			// Only errors at severity 12 are also recorded as 12.0 under FM in varGlob.
			if (errore && RcV==12) varGlob.scriviImporto("FM",12.0);
		    }

		return rc;
	}



//*****************************************************************************

private int controllaTD()
		{
		int rc=0;

		String CF = "TD001001"+mod(1);
		String cognome = "TD002001"+mod(1);
		String nome = "TD003001"+mod(1);
		String sesso = "TD004001"+mod(1);
		String dataNascita = "TD005001"+mod(1);
		String comuneNascita = "TD006001"+mod(1);
		String comuneResidenza = "TD008001"+mod(1);
		String provResidenza = "TD009001"+mod(1);
		String CapResidenza = "TD010001"+mod(1);
		String tipologia = "TD011001"+mod(1);
		String indirizzoResidenza = "TD012001"+mod(1);
		String numCivico = "TD013001"+mod(1);
		String frazione = "TD014001"+mod(1);
		String numTelefono = "TD015001"+mod(1);
		String numCellulare = "TD016001"+mod(1);
		String email = "TD017001"+mod(1);
                int limite;
                int numCaratteri;
		String codice;

		// Limits apply to the trimmed length, so padding spaces do not count.
		codice = cognome;
		limite=24;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri>limite) rc = d.DIA(rc,16,codFiscDichiarante,"1448",codice,numCaratteri,limite);

		codice = nome;
		limite=20;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri>limite) rc = d.DIA(rc,16,codFiscDichiarante,"1448",codice,numCaratteri,limite);

		codice = comuneNascita;
		limite=40;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri>limite) rc = d.DIA(rc,16,codFiscDichiarante,"1448",codice,numCaratteri,limite);

		codice = comuneResidenza;
		limite=40;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri>limite) rc = d.DIA(rc,16,codFiscDichiarante,"1448",codice,numCaratteri,limite);

		codice = tipologia;
		limite=20;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri>limite) rc = d.DIA(rc,16,codFiscDichiarante,"1448",codice,numCaratteri,limite);

		codice = indirizzoResidenza;
		limite=35;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri>limite) rc = d.DIA(rc,16,codFiscDichiarante,"1448",codice,numCaratteri,limite);

		codice = numCivico;
		limite=10;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri>limite) rc = d.DIA(rc,16,codFiscDichiarante,"1448",codice,numCaratteri,limite);

		codice = frazione;
		limite=35;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri>limite) rc = d.DIA(rc,16,codFiscDichiarante,"1448",codice,numCaratteri,limite);

		codice = numCellulare;
		limite=12;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri>limite) rc = d.DIA(rc,16,codFiscDichiarante,"1448",codice,numCaratteri,limite);

		codice = email;
		limite=50;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri>limite) rc = d.DIA(rc,16,codFiscDichiarante,"1448",codice,numCaratteri,limite);

		//controlla codice fiscale
		if (!dich.esisteCampo(CF))
							  rc= d.DIA(rc,16,codFiscDichiarante,"1014",CF,"","");

		if (!dich.esisteCampo(cognome)) rc = d.DIA(rc,16,codFiscDichiarante,"1016",cognome,"","");
		if (!dich.esisteCampo(nome)) rc = d.DIA(rc,16,codFiscDichiarante,"1016",nome,"","");
		if (!dich.esisteCampo(sesso)) rc = d.DIA(rc,16,codFiscDichiarante,"1016",sesso,"","");
		if (!dich.esisteCampo(dataNascita)) rc = d.DIA(rc,16,codFiscDichiarante,"1016",dataNascita,"","");
		if (!dich.esisteCampo(comuneNascita)) rc = d.DIA(rc,16,codFiscDichiarante,"1016",comuneNascita,"","");

		boolean esisteresidenza = false;
		int r = 8;
		// Residence fields become mandatory as soon as any row from 008 to 014 exists.
		while (r<=14 & !esisteresidenza)
			{
			if (dich.esisteQuadroRiga("TD",Util.formNum(3,r++))) esisteresidenza = true;
			}
			if (esisteresidenza)
				{
				if (!dich.esisteCampo(comuneResidenza)) rc = d.DIA(rc,16,codFiscDichiarante,"1016",comuneResidenza,"","");
				if (!dich.esisteCampo(provResidenza))
					rc = d.DIA(rc,16,codFiscDichiarante,"1016",provResidenza,"","");
				else
					if (S(provResidenza).equals("EE"))
						rc = d.DIA(rc,16,codFiscDichiarante,"1012",provResidenza,S(provResidenza),"");

				if (!dich.esisteCampo(CapResidenza)) rc = d.DIA(rc,16,codFiscDichiarante,"1016",CapResidenza,"","");
				if (!dich.esisteCampo(indirizzoResidenza)) rc = d.DIA(rc,16,codFiscDichiarante,"1016",indirizzoResidenza,"","");

				}

		// Phone and mobile numbers are checked for digits only when present, so both stay
		// optional.
		if (dich.esisteCampo(numTelefono))
			if (!Util.isNumericoAssoluto(S(numTelefono)))
				{
				rc = d.DIA(rc,16,codFiscDichiarante,"1011",numTelefono,S(numTelefono),"");
				}

		if (dich.esisteCampo(numCellulare))
			if (!Util.isNumericoAssoluto(S(numCellulare)))
				{
				rc = d.DIA(rc,16,codFiscDichiarante,"1011",numCellulare,S(numCellulare),"");
				}

		return rc;
		}

	}
