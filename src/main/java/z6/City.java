package z6;

/**
 * A city of the city picker: its name and the letter of the section it is listed under.
 */
public class City {
    public String letter;
    public String cityName;
}
