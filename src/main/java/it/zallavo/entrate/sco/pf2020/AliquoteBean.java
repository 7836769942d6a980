package it.zallavo.entrate.sco.pf2020;

public class AliquoteBean {
	
	public String cod_catastale="";
	
	public double saldo_aliquota_unica=0; 
	public double saldo_aliquota_fascia1=0; 
	public double saldo_aliquota_fascia2=0; 
	public double saldo_aliquota_fascia3=0; 
	public double saldo_aliquota_fascia4=0;
	public double saldo_aliquota_fascia5=0;
	public int saldo_esenzione=0;
	public int saldo_tipologia=0;

	public String saldo_casi_particolari=""; 
	
	/*
	 * transforms a string in double, returning 0 if it is not valid.
	 */
	
	double impostaCampoBean(String campo){
		
		
		double campo_bean=0.0;
		try{
			// Any parse failure, including null, gives 0.0.
			campo_bean=(new Double(campo)).doubleValue();
				
		}catch (Exception e){
			campo_bean=0.0;
		}
		return campo_bean;
	}

	/*
	 * transforms a string in int, returning 0 if it is not valid.
	 */
	int impostaCampoIntBean(String campo){
	
		
		int campo_bean=0;
		try{
			campo_bean=(new Integer(campo)).intValue();
				
		}catch (Exception e){
			campo_bean=0;
		}
		return campo_bean;
	}

	/*
	 * Costructor. It maps the info on line in a bean.
	 */
	public AliquoteBean(String codcat,String line[]){
		
		// A single element marks a record without rates: saldo_tipologia becomes -1 and the other
		// fields keep their defaults.
		if (line.length==1){
			
			saldo_tipologia=-1; 
				
		}else{
			
			
			// Otherwise the line needs at least 9 elements; an unparsable number becomes 0, and
			// element 8 is copied as it stands.
			cod_catastale=codcat;
			
			saldo_aliquota_unica=impostaCampoBean(line[0]); 
			saldo_aliquota_fascia1=impostaCampoBean(line[1]); 
			saldo_aliquota_fascia2=impostaCampoBean(line[2]); 
			saldo_aliquota_fascia3=impostaCampoBean(line[3]); 
			saldo_aliquota_fascia4=impostaCampoBean(line[4]);
			saldo_aliquota_fascia5=impostaCampoBean(line[5]);
			saldo_esenzione=impostaCampoIntBean(line[6]);
			
			saldo_tipologia=impostaCampoIntBean(line[7]);
			
			saldo_casi_particolari=line[8];
		}
			
	}

}
