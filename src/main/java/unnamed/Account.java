package unnamed;

/**
 * The owner a Record may name; nothing in the site's files fills it.
 */
public class Account
{
}
