/*
 * Acts as a process-wide store of static values such as text fields, coordinates, counters and a
 * rating, which activities set and read to pass data between screens. Nothing is tied to an
 * instance, so every caller sees the same values until the process ends. Fields that have not been
 * set return Java defaults: null, 0, 0.0 or false. Several getters return fixed Serbian message
 * text or a store link instead of a field.
 */
package com.bradeza.flcsdroid;

import android.app.Application;

public class GlobalVars extends Application{
	/**
	 * Static, so one copy is shared by all activities; each String stays null until its setter is
	 * called.
	 */
	private static String FlcsUrl, Naziv, Izvodjac, Youtube, Ulica, Adresa, Grad, Reci;
	private static String NetProblem, PreporuciEmailSubject, PlayStore;
	/**
	 * Double-precision coordinates, kept separate from the int-valued myLat and myLon.
	 */
	private static double lat, lon;
	/**
	 * Int fields default to 0, so a getter cannot tell an unset value from an explicit 0.
	 */
	private static int id, broj, myLat, myLon, klopa, atmosfera, muzika;
	private static boolean lokacija;
	private static float rating;
	
	public static double getLat(){
    	return lat;
    }
    public static double getLon(){
    	return lon;
    }
    
    public static int getMylat() {
		return myLat;
	}
    public static int getMylon() {
		return myLon;
	}

    public static String getFlcsUrl(){
    	return FlcsUrl;
    }
    
    public static String getNaziv(){
    	return Naziv;
    }
    
    public static String getIzvodjac(){
    	return Izvodjac;
    }
    
    public static String getYoutube(){
    	return Youtube;
    }
    
    public static int getId(){
    	return id;
    }
    
    public static int getBroj(){
    	return broj;
    }
    public static String getUlica(){
    	return Ulica;
    }
    public static String getAdresa(){
    	return Adresa;
    }
    public static String getGrad(){
    	return Grad;
    }
    
    public static boolean getLokacija(){
    	return lokacija;
    }
    
    public static String getReci(){
    	return Reci;
    }
    
    /**
     * Returns a literal; the same wording is used as the connection toast in Delovi.
     */
    public static String getNetProblem(){
		return "Problem sa Internet konekcijom. Proverite podešavanja telefona i pokušajte ponovo.";
    }
    
    /**
     * Returns a fixed subject line for a recommendation email.
     */
    public static String getPreporuciEmailSubject(){
		return "Kafanski podsetnik - Kolekcija najboljih kafanskih pesama svih vremena!";
    }
    
    public static String getPlayStore(){
        // Fixed store link for the app with package com.bradeza.kafanskipodsetnik.
        return "https://play.google.com/store/apps/details?id=com.bradeza.kafanskipodsetnik";
    }
    
    /**
     * Fixed confirmation text for when a rating has been added.
     */
    public static String getOcenaDodata(){
        return "Vaša ocena je dodata, hvala!";
    }
    
    /**
     * Fixed text for when the day's votes have been used up.
     */
    public static String getPotroseniGlasovi(){
        return "Potrošili ste sve glasove za danas!";
    }
    
    public static int getKlopa(){
    	return klopa;
    }

    public static int getAtmosfera(){
    	return atmosfera;
    }

    public static int getMuzika(){
    	return muzika;
    }

    /**
     * Returns 0.0f until setRating is called.
     */
    public static float getRating(){
    	return rating;
    }
	
	/**
	 * Setters assign directly with no checks, so null and any number are stored as given.
	 */
	public static void setNaziv(String setnaziv){
		Naziv = setnaziv;
	}
	public static void setFlcsUrl(String setflcsurl){
		FlcsUrl = setflcsurl;
	}
	public static void setIzvodjac(String setizvodjac){
		Izvodjac = setizvodjac;
	}
	public static void setYoutube(String setyoutube){
		Youtube = setyoutube;
	}
	public static void setId(int setid){
		id = setid;
	}
	public static void setBroj(int setbroj){
		broj = setbroj;
	}
	
	public static void setLat(double setLat){
		lat = setLat;
	}
	public static void setLon(double setlon){
		lon = setlon;
	}
	public static void setMylat(int setmylat){
		myLat = setmylat;
	}
	public static void setMylon(int setmylon){
		myLon = setmylon;
	}
	public static void setUlica(String setulica){
		Ulica = setulica;
	}
	public static void setAdresa(String setadresa){
		Adresa = setadresa;
	}
	public static void setGrad(String setgrad){
		Grad = setgrad;
	}
	public static void setReci(String setreci){
		Reci = setreci;
	}
	public static void setLokacija(boolean setlokacija){
		lokacija = setlokacija;
	}
	public static void setKlopa(int setklopa){
		klopa = setklopa;
	}
	public static void setAtmosfera(int setatmosfera){
		atmosfera = setatmosfera;
	}
	public static void setMuzika(int setmuzika){
		muzika = setmuzika;
	}
	public static void setRating(float setrating){
		rating = setrating;
	}
	
}
