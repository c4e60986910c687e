/*
 * Shows a fixed list of finance quotes in a vertical RecyclerView and opens a detail dialog for
 * the tapped one. The constructor builds the list and an adapter that is given the list and this
 * fragment as its click listener. onActivityCreated then attaches that adapter and a layout
 * manager to the recycler view inflated from the layout passed to the Fragment constructor. Views
 * are found through a lazily created id-to-view map that onDestroyView empties. A click reports a
 * position that indexes back into the same list the adapter received, so both must keep the same
 * order.
 */
package com.example.finance.ui.quote;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.best.finance.quotes.R;
import com.example.finance.model.Quote;
import com.example.finance.ui.QuoteDetailDialog;
import com.example.finance.ui.adapter.QuoteAdapter;
import com.example.finance.ui.viewmodel.QuoteViewModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements the adapter's click callback so the adapter created in the constructor can hand item
 * taps back to this fragment.
 */
public final class QuoteFragment extends Fragment implements QuoteAdapter.OnItemClickListener {

    // Cache of views looked up by id, cleared when the view is destroyed
    public HashMap<Integer, View> viewCache;
    /**
     * Built once per instance in the constructor; onItemClick reads from it by adapter position,
     * so its order must match what the adapter shows.
     */
    public final ArrayList<Quote> quotes;
    /**
     * Created with this instance as listener, so a fragment recreated through the no-arg
     * constructor gets a fresh list and a fresh adapter.
     */
    public final QuoteAdapter adapter;

    /**
     * Passing the layout id to super makes Fragment's default onCreateView inflate quote_fragment,
     * which is the root that getView later returns.
     */
    public QuoteFragment() {
        super(R.layout.quote_fragment);
        // Items are added in display order; an author appearing twice is fine because entries are
        // told apart only by their index.
        ArrayList<Quote> items = new ArrayList<>();
        items.add(new Quote("Шарль Луи де Монтескьё", "Финансисты поддерживают государство точно так же, как веревка поддерживает повешенного"));
        // The text carries newline characters between its lines, so it stays one Quote spread over
        // four lines.
        items.add(new Quote("Игорь Миронович Губерман", "На высокие наши стремления,\n" +
                "на душевные наши нюансы,\n" +
                "на туманные духа томления -\n" +
                "очень грубо влияют финансы."));
        items.add(new Quote("Николя де Шамфор", "Сначала надо быть справедливым, а уж потом великодушным, подобно тому, как мы сначала покупаем рубашки, а уж потом кружева."));
        items.add(new Quote("Джордж Клейсон", "Если ты хочешь помочь своему другу, то делай это так, чтобы не взваливать на себя его ношу."));
        items.add(new Quote("Альбер Камю", "Финансы нашего государства держатся только потому, что давно приобрели такую привычку."));
        items.add(new Quote("Семнадцать мгновений весны", "Быть бесхитростным финансистом — значит, завалить всё дело."));
        items.add(new Quote("Роберт Кийосаки", "Чего не хватает вашему поколению, так это финансового образования, необходимого для финансовой безопасности."));
        items.add(new Quote("Теодор Драйзер", "Финансовая деятельность — то же искусство, сложнейшая совокупность действий людей интеллектуальных и эгоистичных."));
        items.add(new Quote("Роберт Сарнофф", "Государственные финансы — это искусство передавать деньги из рук в руки до тех пор, пока они не исчезнут."));
        items.add(new Quote("Джон Мур", "Разве война — не один из стандартных способов решения финансовых проблем страны?"));
        items.add(new Quote("Кодзи Судзуки", "При условии финансовой состоятельности желания имеют свойство исполняться."));
        items.add(new Quote("Алишер Усманов", "Я — инвестор. Я покупаю акции, владение которых дает мне возможность вхождения в те или иные сферы бизнеса, но сам я бизнесом ни когда не занимаюсь. Я — финансовый инвестор, который может делать удачные или неудачные инвестиции."));
        items.add(new Quote("Крестный отец 3 ", "Финансы — это оружие, а политика — это умение вовремя нажать на курок."));
        items.add(new Quote("Джордж Сорос", "Финансовые рынки не могут правильно учитывать будущее – они вообще не учитывают будущего, они помогают сформировать его."));
        items.add(new Quote("Виктор Пелевин", "Краудфандинга не хватает даже на дауншифтинг."));
        items.add(new Quote("Николь Де Бюрон", "…многие мужчины, которые с закрытыми глазами доверяют воспитание детей женам, ни за что на свете не назовут им даже приблизительную сумму их совместных семейных сбережений."));
        items.add(new Quote("Шарль Морис де Талейран-Перигор", "Финансисты добиваются успеха в своих делах тогда, когда Государство не справляется со своими."));
        items.add(new Quote("Ольга Нестерова", "Если вы наберетесь храбрости и примете решение освоить финансовую грамотность, окажется, что страх — лишь иллюзия, скрытая за неведением и ограничивающая вас."));
        items.add(new Quote("Леонид Ильич Злотя", "Кредит полезен только в том случай когда ты с его помощью зарабатываешь минимум два раза больше чем сам кредит."));
        items.add(new Quote("Полдарк (Poldark)", "Люди бывают очень дружелюбными, когда на заносчивость нет денег."));
        items.add(new Quote("Артур Уинг Пинеро", "Финансист — это ростовщик с фантазией."));
        items.add(new Quote("Елена Котова", "Человек — рациональное и ленивое животное, ради какои\u0306-то совести трудиться ему совершенно несвои\u0306ственно. Он работает только по двум причинам: ради денег или под страхом смерти в лагерном бараке."));
        items.add(new Quote("Юрий Никитин", "Финансовое дело — это творчество. Где-то, может быть, это и строгая наука, но в России — творчество."));
        items.add(new Quote("Ридиан Брук", "Деньги чем быстрее делаются, тем скорее уходят."));
        items.add(new Quote("Рольф Добелли", "Благотворительность и спокойная оплата налогов — это не совсем финансовый вопрос. В первую очередь это вопрос морали."));
        items.add(new Quote("Джонатан Свифт", "Мудрый человек держит деньги в голове, но не в сердце."));
        items.add(new Quote("Эпиктет", "Богатство приносит не большое состояние, а скромные потребности."));
        items.add(new Quote("Ральф Уолдо Эмерсон", "Иногда деньги обходятся нам слишком дорого."));
        items.add(new Quote("Кристофер Райс", "Каждый наш день — это счет в банке, а деньги на нем — это наше время. Здесь нет бедных и богатых, у каждого есть по 24 часа."));
        items.add(new Quote("Дэвид Фегерти", "То, как ты встречаешь поражения, определяет твой успех."));
        items.add(new Quote("Цицерон", "Умеренность — уже богатство."));
        items.add(new Quote("Роберт Кийосаки", "Оправдания делают человека бедным."));
        items.add(new Quote("Бенджамин Франклин", "Самые лучшие инвестиции — в знания."));
        items.add(new Quote("Томас Эдисон", "Большинство людей упускают свои возможности. Потому что она бывает одета в комбинезон и с виду напоминает работу."));
        items.add(new Quote("Иоганн Вольфганг фон Гёте", "Многие люди не задумываются о деньгах до тех пор, пока те не заканчиваются. Другие ведут себя также и со временем."));
        items.add(new Quote("Джим Рон", "Образование поможет выжить. Самообразование приведет вас к успеху."));
        items.add(new Quote("Айн Рэнд", "Деньги — это лишь средство. Они приведут вас к любой цели, но не заменят вас у руля."));
        items.add(new Quote("Дэйв Рэмси", "Богатство — это не скопление материальных ценностей. Это умение тратить меньше, чем зарабатываешь, умение откладывать и вкладывать. Вы не разбогатеете, пока не усвоите это."));
        items.add(new Quote("Сенека", "Беден не тот, кто мало имеет, а тот, кому всегда мало этого."));
        items.add(new Quote("Генри Форд", "Зарплату платит не работодатель — он только распоряжается деньгами. Зарплату платит клиент."));
        items.add(new Quote("Франклин Рузвельт", "Счастье не сводится к обладанию деньгами; оно заключается в радости труда и свершений."));
        items.add(new Quote("Пол Гетти", "Покупай, когда остальные продают, и удерживай до тех пор, пока кто-нибудь не захочет это купить. Это не просто лозунг. Это суть успешного инвестирования."));
        items.add(new Quote("Бернард Шоу", "Даже если всех экономистов привязать друг к другу, они все равно никогда не придут к соглашению."));
        // Fields are assigned only after the list is complete, so each final field is set exactly
        // once.
        quotes = items;
        // Registering this as listener before any view exists is harmless, since taps can only
        // arrive once the adapter is attached.
        adapter = new QuoteAdapter(quotes, this);
    }

    /**
     * Runs after the view has been created, so getView is non-null here and the lookups below find
     * the RecyclerView.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        QuoteViewModel model = new ViewModelProvider(this).get(QuoteViewModel.class);
        // The first lookup fills the cache; the two later lookups for the same id are served from
        // the map. If the layout had no view with this id, the lookup yields null and setAdapter
        // throws NullPointerException.
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.recycler_view);
        recyclerView.setAdapter(adapter);

        RecyclerView v = (RecyclerView) findCachedViewById(R.id.recycler_view);
        // false keeps the first quote at the top.
        v.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        ((RecyclerView) findCachedViewById(R.id.recycler_view)).setHasFixedSize(true);
    }

    /**
     * Clearing the map stops views of the destroyed hierarchy from being returned after the
     * fragment gets a new view, for example when it comes back from the back stack.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Creates the map on first use, then answers from it by id; on a miss it searches the current
     * root and stores what it finds. Example: the first call with recycler_view misses, runs
     * findViewById and stores the result; the next call with that id returns it without searching
     * the tree.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            // Before the view exists or after it is gone there is nothing to search, so null is
            // returned without caching, letting a later call still find the view.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // When findViewById finds nothing, null is stored; get then returns null for that id,
            // so the next call searches again.
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onItemClick(int position) {
        // The position comes from the adapter; a value outside the list makes get throw
        // IndexOutOfBoundsException.
        QuoteDetailDialog newFragment = new QuoteDetailDialog(quotes.get(position));
        // requireActivity throws IllegalStateException if the fragment is not attached; each tap
        // shows a new dialog instance under the same empty tag.
        newFragment.show(requireActivity().getSupportFragmentManager(), "");
    }
}
