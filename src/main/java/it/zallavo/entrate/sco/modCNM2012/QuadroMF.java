/*
 * Checks and recomputes the MF fields of a declaration. When the NAZIONALE_MONDIALE flag is set it
 * first copies figures from NF fields into row 1 and into MF00200600000001. It then validates rows
 * 2–6 of every module while summing their column 006, and derives fields 007002, 007003, 007001,
 * 007004, 010001, 011001 and 011002 in that order. Each later field reads values written by
 * earlier ones, so the order must be kept. Field codes are the quadro, then a three-digit row, a
 * three-digit column and an eight-digit module.
 */
package it.zallavo.entrate.sco.modCNM2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;

public class QuadroMF extends Quadro
{
	/**
	 * Only chooses the diagnostic code raised by the row 7 column 2 range check in
	 * liquidaComponente.
	 */
	boolean CN; //flag a true in caso di dichiarazione trattata come CN
	
	protected void liquidaComponente()
	{
		//Ricopio nel campo 1 il contenuto del NF01200200000001
		String codice = quadro+"001001"+"00000001";
		String codice1 = quadro+"001002"+"00000001";
		long calcolato = L("NF01200200000001");
		long calcolato1= L("NF00700300000001");
		// The two copies and their 5709 checks run only under NAZIONALE_MONDIALE; the sign checks
		// after this block run in every case.
		if(((InfCNM)d.getInf()).NAZIONALE_MONDIALE)
			{
				inserisciCampo(codice, calcolato);
				if(L(codice) != L("NF01200200000001"))
					DIA(((InfCNM)d.getInf()).CONFERMA,"5709",codice,S(codice),calcolato);
			
				//Ricopio nel campo 2 il contenuto del NF00700300000001
				inserisciCampo(codice1, calcolato1);
				if(L(codice1) != L("NF00700300000001"))
					DIA(((InfCNM)d.getInf()).CONFERMA,"5709",codice1,S(codice1),calcolato1);
			}

		// 5784 is checked on the original column 2 value before it is zeroed below, so both
		// diagnostics can fire for the same row.
		if (L(codice) < 0 && L(codice1)!= 0)
			DIA(((InfCNM) d.getInf()).CONFERMA,"5783",codice1,"");
		
		if (L(codice1) != 0 && L(codice1) > L(codice))
			DIA(((InfCNM) d.getInf()).CONFERMA,"5784",codice1,"");

		if (L(codice) < 0 && L(codice1)!= 0)
			inserisciCampo(codice1, 0.0);

		codice = "MF00200600000001";	
		//Ricopio nel campo MF00200600000001 l'opposto del campo NF01200100000001
		long redditoComplessivo=L("NF01200100000001")*-1;

		//Se il codice fiscale MF00200100000001 coincide con quello del dichiarante (B2)
		//segnalo un importo positivo e ricopio il reddito complessivo
		String CF = S("MF00200100000001");
		
		// Runs only when the code in MF00200100000001 equals the B2 value; the 5785 test reads the
		// declared value before the negated NF01200100000001 is written.
		if (CF.equals(S("B2")))
		{
			calcolato = L(codice);
			if(L(codice) > 0)
			{
				DIA(((InfCNM) d.getInf()).CONFERMA,"5785",codice,"");
			}
			if(((InfCNM) d.getInf()).NAZIONALE_MONDIALE)
			{
				inserisciCampo(codice, redditoComplessivo);
				if(L(codice) != L("NF01200100000001")*-1)
					DIA(((InfCNM) d.getInf()).CONFERMA,"5709",codice,S(codice),redditoComplessivo);
			}
		}

		// calcolato becomes the sum of row 1 column 1 and every column 006 value, and positivi the
		// sum of only the positive ones among them; these are the two bounds checked on 007002.
		calcolato = 0;
		long positivi=0;
		
		if(L(quadro+"001001"+"00000001")>0)
			positivi= L(quadro+"001001"+"00000001");
		
		for(int indmod=1;indmod<=getNumMaxMod();indmod++)
			{
				String modulo=Util.formNum(8,indmod);
				for(int indriga=2;indriga<=6;indriga++)
					{
						String riga=Util.formNum(3, indriga);
							if(doc.dich.esisteQuadroRigaModello(quadro+riga+modulo))
								{
									codice=quadro+riga+"001"+modulo;
									// A present row must have column 001 or column 002 filled,
									// otherwise 5739 is raised at level 4.
									if(!doc.dich.esisteCampo(codice) && !doc.dich.esisteCampo(quadro+riga+"002"+modulo))
										DIA(4,"5739",codice,"");

									if(L("MF00100100000001") < 0 &&  S(codice).equals(S("B2")))
										DIA(((InfCNM) d.getInf()).CONFERMA,"4624",codice,"");
									
									codice=quadro+riga+"003"+modulo;
									if( L(codice) == 0  && S(quadro+riga+"001"+modulo).equals(S("B2")))
										DIA(((InfCNM) d.getInf()).CONFERMA,"1016",codice,"");

									codice=quadro+riga+"004"+modulo;
									if(L(codice) == 0  && S(quadro+riga+"001"+modulo).equals(S("B2")))
										DIA(((InfCNM) d.getInf()).CONFERMA,"1016",codice,"");

									codice=quadro+riga+"005"+modulo;
									if(L(codice) != 0  && S(quadro+riga+"001"+modulo).equals(S("B2")))
										DIA(((InfCNM) d.getInf()).CONFERMA,"5786",codice,"");
									
								}//fine if esiste riga
						
						 // These lines sit outside the row-existence test, so column 006 is read
						 // for every row 2–6 of every module.
						 codice=quadro+riga+"006"+modulo;
						 calcolato += L(codice);
						 if(L(codice) > 0) positivi += L(codice);
					}//fine for
			}//fine for
		
		codice=quadro+"007002"+"00000001";
		calcolato += L(quadro+"001001"+"00000001");
	
 		String diagn="1018";
		//nel caso di dichiarazione CN si segnala la diagnostica 5782
		if (CN)  diagn="5782";
		
		// The computed sum is written only when the field with the same code but a leading Y reads
		// zero; the range check below runs either way.
		if(L("Y"+codice.substring(1,codice.length()))==0)
			inserisciCampo(codice, calcolato);
		
		// Example: row 1 column 1 = 100 and column 006 values of -30 and 50 give calcolato 120 and
		// positivi 150, so a declared value outside 120..150 is flagged.
		if (L(codice) < calcolato || L(codice)>positivi)
			DIA(((InfCNM) d.getInf()).BLOCCANTE_NO_BP,diagn,codice,S(codice),calcolato);

		codice=quadro+"007003"+"00000001";
		calcolato=L("MF00100200000001");
		inserisciCampo(codice, calcolato);
		if(L(codice) != calcolato)
			DIA(((InfCNM) d.getInf()).CONFERMA,"5709",codice,S(codice),calcolato);
		
		codice=quadro+"007001"+"00000001";
		//Il calcolato non puo' essere negativo
		if (L(quadro+"007003"+"00000001")!=0)
			calcolato=Math.max(0,L(quadro+"007003"+"00000001")-L(quadro+"007002"+"00000001")); 
		else
			calcolato=0;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice,calcolato,((InfCNM) d.getInf()).CONFERMA);
		
		codice=quadro+"007004"+"00000001";
		// With 007003 at zero only MF00700200000001 is used; otherwise the larger of
		// MF00700200000001 and MF00700300000001.
		if (L(quadro+"007003"+"00000001")==0)
			calcolato=L("MF00700200000001");
		else
			calcolato=Math.max(L("MF00700200000001"),L("MF00700300000001"));
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice,calcolato,((InfCNM) d.getInf()).CONFERMA);
		
		codice=quadro+"010001"+"00000001";
		calcolato=L(quadro+"008001"+"00000001")+L(quadro+"009001"+"00000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice,calcolato,((InfCNM) d.getInf()).BLOCCANTE_NO_BP);
		
		codice=quadro+"011001"+"00000001";
		calcolato=0;
		if (L(quadro+"007003"+"00000001")!=0)
			{
				// Example: 007003 = 1000, 007004 = 400, 010001 = 300 and 007001 = 200 give 1000 −
				// (400 + 300 − 200) = 500; negative results become 0.
				calcolato=L(quadro+"007003"+"00000001")-
					(L(quadro+"007004"+"00000001")+
					L(quadro+"010001"+"00000001")-
					L(quadro+"007001"+"00000001"));
				if (calcolato<0) calcolato=0;
			}
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice,calcolato,((InfCNM) d.getInf()).CONFERMA);
		
		codice=quadro+"011002"+"00000001";
		long somma=L(quadro+"007004"+"00000001")+L(quadro+"010001"+"00000001")-
			L(quadro+"007001"+"00000001");

		// With 007003 at zero the result is 007004 + 010001, so 007001 is not subtracted;
		// otherwise it is the larger of 007003 and that net sum.
		if(L(quadro+"007003"+"00000001")==0)
			calcolato=L(quadro+"007004"+"00000001")+L(quadro+"010001"+"00000001");
		else
		{	if(L(quadro+"007003"+"00000001")>somma)
				calcolato=L(quadro+"007003"+"00000001");
			else calcolato=somma;
		}
		
		inserisciCampo(codice, calcolato);		
		controllaUguaglianza(codice,calcolato,((InfCNM) d.getInf()).BLOCCANTE_NO_BP);	
		
	}

	public QuadroMF(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
	{
		this(d, doc, quadroDaLiquidare, false);
	}

	/**
	 * Passes "MF" and quadroDaLiquidare to the parent; the short constructor delegates here with
	 * CN false.
	 */
	public QuadroMF(Trace d, ContenutoDocumento doc, String quadroDaLiquidare,
			boolean CN)
	{
		super(d, doc, "MF", quadroDaLiquidare);
		this.CN = CN;
	}

}
