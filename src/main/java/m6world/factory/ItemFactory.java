/*
 * Creates and repositions the falling item sprites, kept in a LinkedList where each added item
 * sits higher than the last. createItems stacks ITEM_COUNT items, the first placed above one
 * screen height over the top and each later one a random gap above the previous last item.
 * setItems moves the first item to the end and places it above the last one, reusing sprites
 * instead of creating new ones.
 */
package m6world.factory;

import java.util.LinkedList;
import java.util.Random;

import m6world.speedy.car.race.GameActivity;

public class ItemFactory {

	GameActivity game;
	static Random rand = new Random();

	public ItemFactory(GameActivity g) {
		game = g;
	}

	public final int ITEM_COUNT = 5;

	public Item setItem(Item b, float py) {
		float width = game.getItemWidth();
		float height = 2 * width;
		// Keeps the item fully inside the width, so a 480 width with an 80-wide item gives x from
		// 0 to 399.
		float pX = rand.nextInt((int) (game.getWidth() - width));
		// Places the item two to three heights above py, so with height 160 and py -500, y falls
		// between -980 and -820.
		float pY = py - 2 * height - height * rand.nextFloat();

		int carType = rand.nextInt(game.getCarTypeCount());

		b.setPosition(pX, pY);
		b.value = carType;
		return b;

	}

	public void setItems(LinkedList<Item> items) {
		// Does nothing for null lists, lists of fewer than two items, or when the first item is at
		// or above minus twice its height. At least two items are needed because getLast is read
		// after a removal.
		if (items == null || items.size() <= 1
				|| items.getFirst().getY() <= items.getFirst().getHeight() * -2)
			return;
		// recycle items that have scrolled past, placing them above the last one
		do {
			Item a = items.removeFirst();
			float py = items.getLast().getY();
			items.addLast(setItem(a, py));
		} while (items.getFirst().getY() > items.getFirst().getHeight() * -2);
	}

	public Item addItem(LinkedList<Item> items) {
		// An empty list starts from one screen height above the top.
		float py = -game.getHeight();
		if (!items.isEmpty())
			py = items.getLast().getY();

		float width = game.getItemWidth();
		float height = 2 * width;
		float pX = rand.nextInt((int) (game.getWidth() - width));
		// Initial gaps are 2.5 to 3.5 heights, wider than the 2 to 3 heights setItems uses.
		float pY = py - 2.5f * height - height * rand.nextFloat();
		int carType = rand.nextInt(game.getCarTypeCount());

		Item item = new Item(game, carType, pX, pY, width, height,
				game.getCarsTextureRegion(carType),
				game.getVertexBufferObjectManager());

		items.addLast(item);
		return item;

	}

	public LinkedList<Item> createItems() {
		LinkedList<Item> items = new LinkedList<Item>();
		for (int i = 0; i < ITEM_COUNT; i++) {
			addItem(items);

		}
		return items;

	}

}
